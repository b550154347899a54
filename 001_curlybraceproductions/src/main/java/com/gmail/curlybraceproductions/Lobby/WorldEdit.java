/*
 * Looks up the plugin registered as "WorldEdit" through the server's plugin manager and returns it
 * as a WorldEditPlugin, or null when it is missing or has another type.
 */
package com.gmail.curlybraceproductions.Lobby;

import com.gmail.curlybraceproductions.BowWarfare;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import org.bukkit.plugin.Plugin;

public class WorldEdit {
	private BowWarfare bw = null;
	public WorldEdit(BowWarfare bw) {
		this.bw = bw;
	}
	
	public WorldEditPlugin getWorldEdit() {
	    Plugin worldEdit = bw.getServer().getPluginManager().getPlugin("WorldEdit");
	    if (worldEdit instanceof WorldEditPlugin) {
	        return (WorldEditPlugin) worldEdit;
	    }
	    return null;
	}
}
