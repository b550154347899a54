package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener
{
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e)
	{
		Player p = e.getEntity();
		int Arena = BowWarfare.getArena(p);
		// Lethal arrow hits are cancelled, so a real death can only come from outside the game
		// rules; the player is made to leave.
		if (Arena != -1)
		{
			p.sendMessage(BowWarfare.BadColor + "You have actually died while in a Bow Warfare game! Forcing you to leave...");
			BowWarfare.Games[Arena].leave(p, true);
		}
	}
}
