/*
 * Cancels every block placement by a player whose arena lookup is not -1, so players in a game
 * cannot build.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener
{
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e)
	{
		if (BowWarfare.getArena(e.getPlayer()) != -1)
			e.setCancelled(true);
	}
}
