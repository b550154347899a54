// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.command;

/** A command that a plugin.yml declares, run by the executor its plug-in sets. */
public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	/**
	 * A null executor stays null here, where Bukkit falls back to the owning plug-in.
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
