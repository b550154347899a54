package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Players in an arena cannot move items, so kits and flags stay where they were given.
 */
public class InventoryClick implements Listener {

	private BowWarfare bw = null; 
	
	/**
	 * The plug-in instance is fetched once, at construction, and reused for every click.
	 */
	public InventoryClick() {
		bw = BowWarfare.getInstance();
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		// Clicks by non-players, or by players in no game, go through.
		if (e.getWhoClicked() instanceof Player) {
			if (bw.getArena((Player) e.getWhoClicked()) != -1) {
				e.setCancelled(true);
			}
		}
		
	}
}
