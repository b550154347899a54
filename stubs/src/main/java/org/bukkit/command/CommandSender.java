// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean isOp();

	boolean hasPermission(String node);
}
