// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/** A plug-in's main class, given its server, description and data folder when it is loaded. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	public final void initialize(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public Server getServer() {
		return server;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public String getName() {
		return description.getName();
	}

	/** config.yml from the data folder, read on first use and empty when absent. */
	public FileConfiguration getConfig() {
		// Only the data folder is read; Bukkit also takes defaults from the jar's config.yml.
		if (config == null) config = FileConfiguration.load(new File(dataFolder, "config.yml"));
		return config;
	}

	public void saveConfig() {
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginManager().getCommand(name);
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}
}
