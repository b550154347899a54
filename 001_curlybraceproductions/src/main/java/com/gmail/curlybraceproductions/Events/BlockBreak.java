/*
 * Cancels every block break by a player whose arena lookup is not -1, so players in a game cannot
 * break blocks.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener
{
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e)
	{
		if (BowWarfare.getArena(e.getPlayer()) != -1)
			e.setCancelled(true);
	}
}
