/*
 * Cancels item pickups by any player whose arena lookup is not -1, so players in a game cannot
 * collect dropped items.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PlayerPickupItem implements Listener
{
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent e)
	{
		if (BowWarfare.getArena(e.getPlayer()) != -1)
			e.setCancelled(true);
	}
}
