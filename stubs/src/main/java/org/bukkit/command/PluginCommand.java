// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

/** A command that a plugin.yml declares, run by the executor its plug-in sets. */
public class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
