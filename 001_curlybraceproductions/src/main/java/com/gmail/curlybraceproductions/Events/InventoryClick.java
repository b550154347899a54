package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener
{
	/**
	 * The clicker must be a Player in a game. Clicks by anyone else go through unchanged.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		// Arena players cannot move items, which keeps the bow, arrow and team helmet in place.
		if (e.getWhoClicked() instanceof Player && BowWarfare.getArena((Player)e.getWhoClicked()) != -1)
			e.setCancelled(true);
	}
}
