// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
