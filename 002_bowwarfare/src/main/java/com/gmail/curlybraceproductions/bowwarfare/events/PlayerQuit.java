/*
 * When a player who is in an arena disconnects, calls leave on that arena's game with true as its
 * second argument; players outside arenas are ignored.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {

	private BowWarfare bw = null; 
	
	public PlayerQuit() {
		bw = BowWarfare.getInstance();
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		int Arena = bw.getArena(p);
		if (Arena != -1) {
			bw.Games[Arena].leave(p, true);
		}
		
	}
}
