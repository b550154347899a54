/*
 * Blocks a teleport into another world for a player in an arena and tells them to leave the game
 * first; teleports within the same world pass untouched.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerTeleport implements Listener {

	private BowWarfare bw = null; 
	
	public PlayerTeleport() {
		bw = BowWarfare.getInstance();
	}
	
	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent e) {
		if (bw.getArena(e.getPlayer()) != -1) { 
			Location to = e.getTo(); 
			Location from = e.getFrom(); 
			
			if (!to.getWorld().equals(from.getWorld())) {	
				// The exception reads the plugin-wide LastCommand field, not anything tied to this
				// player, so a cross-world teleport is let through whenever the last recorded
				// command was /bw leave in any letter case.
				if (bw.LastCommand.equalsIgnoreCase("/bw leave")) return;
				new MessageHandler().sendMessage(e.getPlayer(), "You cannot teleport while in a Bow Warfare game!", "ERROR");
				new MessageHandler().sendMessage(e.getPlayer(), "Please do this first: /bw leave", "ERROR");	
				e.setCancelled(true);
			}
		}
	}
}
