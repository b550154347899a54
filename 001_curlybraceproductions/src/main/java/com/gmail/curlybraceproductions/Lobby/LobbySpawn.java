/*
 * Stores the lobby teleport point in the plugin config under the "spawn" section and sends players
 * there. set saves the player's world name, coordinates, pitch and yaw, plus a "spawn.set" flag,
 * then writes the config to disk. spawn reads that flag through isSet and refuses with a message
 * until set has run, then rebuilds the Location from the saved values.
 */
package com.gmail.curlybraceproductions.Lobby;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class LobbySpawn {
	
	private BowWarfare bw = null;
	public LobbySpawn(BowWarfare bw) {
		this.bw = bw;
	}
	
	/**
	 * sets the lobby spawn to ${p} location
	 * @param p
	 */
	public void set(Player p) {
		Location l = p.getLocation();
		
		bw.getConfig().set("spawn.world", l.getWorld().getName());
		bw.getConfig().set("spawn.x", l.getX());
		bw.getConfig().set("spawn.y", l.getY());
		bw.getConfig().set("spawn.z", l.getZ());
		bw.getConfig().set("spawn.pitch", l.getPitch());
		bw.getConfig().set("spawn.yaw", l.getYaw());
		// This flag is what isSet reads, so spawn only works once a spawn has been saved.
		bw.getConfig().set("spawn.set", true);
		bw.saveConfig();
		
		p.sendMessage(BowWarfare.GoodColor+"Set the lobby spawn!");
	}
	
	/**
	 * spawns the player to the lobby spawn
	 * @param p
	 */
	public void spawn(Player p) {
		if (!isSet()) { 
			p.sendMessage(BowWarfare.BadColor+"The Bow Warfare lobby spawn is not set!");
			return;
		}
		
		World w = Bukkit.getWorld(bw.getConfig().getString("spawn.world"));
		double x = bw.getConfig().getDouble("spawn.x");
		double y = bw.getConfig().getDouble("spawn.y");
		double z = bw.getConfig().getDouble("spawn.z");
		// Pitch and yaw are read back as doubles and narrowed to float, the type Location uses for
		// them.
		float pitch = (float)bw.getConfig().getDouble("spawn.pitch");
		float yaw = (float)bw.getConfig().getDouble("spawn.yaw");
		Location l = new Location(w, x, y, z);
		l.setPitch(pitch);
		l.setYaw(yaw);
		
		p.teleport(l);
	}
	
	public boolean isSet() {
		return bw.getConfig().getBoolean("spawn.set");
	}
}
