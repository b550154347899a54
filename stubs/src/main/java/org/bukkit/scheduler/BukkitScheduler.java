// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Repeating tasks run on the server's ticks, 20 to a second. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long currentTick;

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask scheduled = new BukkitTask(plugin, task, currentTick + Math.max(1, delay), period);
		tasks.add(scheduled);
		return scheduled;
	}

	public void cancelTasks(Plugin plugin) {
		for (BukkitTask task : tasks) {
			if (task.getOwner() == plugin) task.cancel();
		}
	}

	/** Host side: one server tick. */
	public void tick() {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks)) task.runIfDue(currentTick);
		tasks.removeIf(BukkitTask::isCancelled);
	}
}
