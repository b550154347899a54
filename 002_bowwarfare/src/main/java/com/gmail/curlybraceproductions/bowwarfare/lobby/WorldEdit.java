/*
 * Looks up the plugin registered as WorldEdit and returns it as a WorldEditPlugin, or null when it
 * is missing or of another class, so callers must check for null.
 */
package com.gmail.curlybraceproductions.bowwarfare.lobby;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import org.bukkit.plugin.Plugin;

public class WorldEdit {

private BowWarfare bw = null;	
	
	public WorldEdit() {
		bw = BowWarfare.getInstance();
	}
	
	public WorldEditPlugin getWorldEdit() {
		Plugin worldEdit = bw.getServer().getPluginManager().getPlugin("WorldEdit");
		if (worldEdit instanceof WorldEditPlugin) {
			return (WorldEditPlugin) worldEdit;
		} else {
			return null;
		}	
	}
}
