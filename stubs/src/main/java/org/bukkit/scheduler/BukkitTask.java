// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
	private final Plugin owner;
	private final Runnable task;
	private final long period;
	private long nextRun;
	private boolean cancelled;

	BukkitTask(Plugin owner, Runnable task, long firstRun, long period) {
		this.owner = owner;
		this.task = task;
		this.nextRun = firstRun;
		// Negative periods repeat every tick here; Bukkit runs such a task once.
		this.period = Math.max(1, period);
	}

	public Plugin getOwner() {
		return owner;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	void runIfDue(long tick) {
		if (cancelled || tick < nextRun) return;
		nextRun = tick + period;
		task.run();
	}
}
