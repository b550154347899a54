/*
 * Cancels every item pickup by a player who is in any arena, and leaves players outside arenas
 * untouched.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickupItem implements Listener {

	private BowWarfare bw = null; 
	
	/**
	 * The plugin instance is fetched once here, so it must already exist when this listener is
	 * built.
	 */
	public PlayerPickupItem() {
		bw = BowWarfare.getInstance();
	}
	
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent e) {
		
		Player p = e.getPlayer(); 
		
		int Arena = bw.getArena(p);
		if (Arena != -1) {
			e.setCancelled(true);
		}
		
	}
}
