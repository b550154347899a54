/*
 * Cancels item drops by any player whose arena lookup is not -1, so players in a game keep their
 * items.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItem implements Listener
{
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e)
	{
		if (BowWarfare.getArena(e.getPlayer()) != -1)
			e.setCancelled(true);
	}
}
