// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit;

public interface OfflinePlayer {
	String getName();
}
