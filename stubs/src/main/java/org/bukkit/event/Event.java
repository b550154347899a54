// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event;

/** The base of every event; a cancelled event still reaches the later handlers. */
public abstract class Event {
	/**
	 * Every event is cancellable here, where in Bukkit only events implementing Cancellable are.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
