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
		// Only right-clicks on a sign whose first three lines match exactly act as a join sign.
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
							// The fourth line must be an integer; other text throws
							// NumberFormatException.
							int Arena = Integer.valueOf(s.getLine(3));
							// Only the upper bound is checked; a negative number or a value beyond
							// the Games array length throws.
							if (Arena <= BowWarfare.Config.getInt("arenas.numberOf"))
							{
								// An active arena is joined through the normal command; otherwise
								// this player creates it.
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
