/*
 * Cancels teleports that change world for players in a game and tells them to leave first.
 * Teleports within the same world always pass.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

public class PlayerTeleport implements Listener
{
	@EventHandler
	public void onPlayerTeleport(PlayerTeleportEvent e)
	{
		if (BowWarfare.getArena(e.getPlayer()) != -1)
		{
			Location to = e.getTo();
			Location from = e.getFrom();
			if (!to.getWorld().equals(from.getWorld()))
			{
				// The exemption depends on the shared BowWarfare.LastCommand matching "/bw leave",
				// ignoring case.
				if (BowWarfare.LastCommand.equalsIgnoreCase("/bw leave"))
					return;
				e.setCancelled(true);
				e.getPlayer().sendMessage(BowWarfare.BadColor + "You cannot teleport while in a Bow Warfare game!");
				e.getPlayer().sendMessage(BowWarfare.BadColor + "Please do this first: /bw leave");
			}
		}
	}
}
