// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
