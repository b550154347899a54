/*
 * Lets a player in an Infection game vote to start it early. Votes are kept in the game's
 * VotedPlayers list, one per player, and the fifth vote calls start() on the game. Votes are
 * refused once Status is "IN GAME" or after the countdown has left its value of 10.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Vote
{
	
	private BowWarfare bw = null;
	
	public Vote(CommandSender sender, String[] args)
	{
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			bw = BowWarfare.getInstance();
			
			int Arena = bw.getArena(p);
			
			if(Arena != -1)
			{
				if(bw.Games[Arena].GameType.equals("INF"))
				{
					if(bw.Games[Arena].VotedPlayers.contains(p))
					{
						new MessageHandler().sendMessage(p, "Already voted!", "ERROR");
					}
					else
					{
						if(bw.Games[Arena].Status.equals("IN GAME"))
						{
							new MessageHandler().sendMessage(p, "Game already started!", "ERROR");
						}
						else
						{
							// The countdown counts as running once CountDown differs from 10;
							// voting is open only while it still holds 10.
							if(bw.Games[Arena].CountDown != 10)
							{
								new MessageHandler().sendMessage(p, "Game already starting!", "ERROR");
							}
							else
							{
								bw.Games[Arena].VotedPlayers.add(p);
								
								bw.Games[Arena].sendMessage(ChatColor.GREEN + p.getName() + bw.SpecialColor + " voted! (" + ChatColor.YELLOW + bw.Games[Arena].VotedPlayers.size() + bw.SpecialColor + "/" + ChatColor.YELLOW + "5" + bw.SpecialColor + " needed to start)");
								
								// With four votes in, the fifth makes the size 5 and starts the
								// game; this threshold is fixed and does not depend on how many
								// players are in the game.
								if(bw.Games[Arena].VotedPlayers.size() >= 5)
								{
									bw.Games[Arena].start();
								}
							}
						}
					}
				}
				else
				{
					new MessageHandler().sendMessage(p, "You can only vote in an Infection game!", "ERROR");
				}
			}
			else
			{
				new MessageHandler().sendMessage(p, "Not in game!", "ERROR");
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender, "Only players can send the '/bw vote' command!", "ERROR");
		}
	}
	
} // Close Vote.java
