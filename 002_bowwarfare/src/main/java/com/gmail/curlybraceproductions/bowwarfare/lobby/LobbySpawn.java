/*
 * Stores the lobby spawn point in the plugin config and teleports players to it. set writes the
 * player's world name, coordinates and facing under spawn.*, marks spawn.set true and saves; spawn
 * reads them back; isSet reports whether a spawn has been stored.
 */
package com.gmail.curlybraceproductions.bowwarfare.lobby;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class LobbySpawn {

	private BowWarfare bw = null;	
	
	public LobbySpawn() {
		bw = BowWarfare.getInstance();
	}
	
	public void set(Player p) {
		Location l = p.getLocation();
		bw.getConfig().set("spawn.world", l.getWorld().getName());
		bw.getConfig().set("spawn.x", l.getX());
		bw.getConfig().set("spawn.y", l.getY());
		bw.getConfig().set("spawn.z", l.getZ());
		bw.getConfig().set("spawn.pitch", l.getPitch());
		bw.getConfig().set("spawn.yaw", l.getYaw());
		bw.getConfig().set("spawn.set", true);
		bw.saveConfig();
		new MessageHandler().sendMessage(p, "Set the lobby spawn");
	}
	
	@SuppressWarnings("deprecation")
	public void spawn(Player p) {	
		if (!isSet()) {
			new MessageHandler().sendMessage(p, "The Bow Warfare lobby spawn is not set!", "ERROR");
			return;
		}
		
		// Bukkit.getWorld finds only loaded worlds, so a spawn in an unloaded or renamed world
		// ends here with an error.
		World w = Bukkit.getWorld(bw.getConfig().getString("spawn.world")); 
		if (w == null) {
			new MessageHandler().sendMessage(p, "Would not load the world for the lobby spawn!", "ERROR");
			return;
		}
		
		double x = bw.getConfig().getDouble("spawn.x");
		double y = bw.getConfig().getDouble("spawn.y");
		double z = bw.getConfig().getDouble("spawn.z");
		// Pitch and yaw were saved as floats but are read back as doubles and narrowed again.
		float pitch = (float)bw.getConfig().getDouble("spawn.pitch");
		float yaw = (float)bw.getConfig().getDouble("spawn.yaw");
		Location l = new Location(w, x, y, z);	
		
		if (l == null) {
			new MessageHandler().sendMessage(p, "Could not load the spawn location correctly!", "ERROR");
			return;
		}
		
		l.setPitch(pitch);
		l.setYaw(yaw);	
		
		// Clearing the fall distance stops a fall that began before the teleport from dealing
		// damage after it.
		p.setFallDistance(0);	
		if (!p.teleport(l)) new MessageHandler().sendMessage(p, "Could not teleport to the spawn!", "ERROR");	
	}
	
	public boolean isSet() {
		return bw.getConfig().getBoolean("spawn.set");
	}
}
