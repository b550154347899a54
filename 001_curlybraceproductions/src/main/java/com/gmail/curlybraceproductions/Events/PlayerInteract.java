/*
 * Lets players join an arena by right-clicking a sign whose lines read "[BowWarfare]", "Click to
 * Join", "Arena" and an arena number. An active game is joined by making the player run "/bw join
 * <number>". An inactive game is instead created with that player via create.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener
{
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
		{
			Block b = e.getClickedBlock();
			if (b.getState() instanceof Sign)
			{
				Sign s = (Sign)b.getState();
				if (s.getLine(0).equals("[BowWarfare]"))
					if (s.getLine(1).equals("Click to Join"))
						if (s.getLine(2).equals("Arena"))
						{
							Player p = e.getPlayer();
							int Arena;
							try
							{
								// Non-numeric text on the fourth line, such as "two", gets a "does
								// not exist" message and stops.
								Arena = Integer.valueOf(s.getLine(3));
							}
							catch (NumberFormatException ex)
							{
								p.sendMessage(BowWarfare.BadColor + "Arena #" + s.getLine(3) + " does not exist!");
								return;
							}
							// Games is indexed by the arena number, so it must also lie within the array.
							if (Arena >= 0 && Arena <= BowWarfare.Config.getInt("arenas.numberOf") && Arena < BowWarfare.Games.length)
							{
								if (BowWarfare.Games[Arena].isActive())
									p.chat("/bw join " + s.getLine(3));
								else
									BowWarfare.Games[Arena].create(p, Arena);
							}
							else
								p.sendMessage(BowWarfare.BadColor + "Arena #" + Arena + " does not exist!");
						}
			}
		}
	}
}
