/*
 * Lets a player in an Infection game volunteer to be a zombie by adding them to the game's
 * WantingZombie list, up until the game is "IN GAME". Only the bare subcommand is accepted, and
 * only from players.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Zombie
{
	
	public Zombie(CommandSender sender, String[] args)
	{
		if (args.length == 1)
		{
			if (sender instanceof Player)
			{
				Player p = (Player) sender;
				BowWarfare bw = BowWarfare.getInstance();
				
				int Arena = bw.getArena(p);
				
				if(Arena != -1)
				{
					if (bw.Games[Arena].GameType.equals("INF"))
					{
						// Volunteering is allowed in any other Status, including while the game is
						// starting.
						if (bw.Games[Arena].Status.equals("IN GAME"))
						{
							new MessageHandler().sendMessage(p, "Game already started!", "ERROR");
						}
						else
						{
							// The contains check keeps WantingZombie free of duplicates; a second
							// request is reported as an error instead of being added.
							if(!bw.Games[Arena].WantingZombie.contains(p))
							{
								bw.Games[Arena].WantingZombie.add(p);
								
								new MessageHandler().sendMessage(p, "You have volunteered for the zombies!");
							}
							else
							{
								new MessageHandler().sendMessage(p, "You have already volunteered for the zombies!", "ERROR");
							}
						}
					}
					else
					{
						new MessageHandler().sendMessage(p, "Not in an Infection game!", "ERROR");
					}
				}
				else
				{
					new MessageHandler().sendMessage(p, "Not in game!", "ERROR");
				}
			}
			else
			{
				new MessageHandler().sendMessage(sender, "Only players can send the '/bw zombie' command!", "ERROR");
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw zombie", "ERROR");
		}
	}
	
} // Close Zombie.java
