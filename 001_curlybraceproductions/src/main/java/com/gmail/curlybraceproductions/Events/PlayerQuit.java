/*
 * Removes a quitting player from the game they were in by calling leave with true; players whose
 * arena lookup is -1 are ignored.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener
{
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		int Arena = BowWarfare.getArena(e.getPlayer());
		if (Arena != -1)
			BowWarfare.Games[Arena].leave(e.getPlayer(), true);
	}
}
