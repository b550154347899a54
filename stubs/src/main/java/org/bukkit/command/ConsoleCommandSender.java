// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.command;

import org.bukkit.ChatColor;

/** The server console: an operator with every permission, whose messages are printed. */
public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		System.out.println(ChatColor.stripColor(message));
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}

	@Override
	public boolean isOp() {
		return true;
	}

	@Override
	public boolean hasPermission(String node) {
		return true;
	}
}
