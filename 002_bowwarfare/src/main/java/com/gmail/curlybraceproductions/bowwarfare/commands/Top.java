/*
 * Lists the highest-scoring players among every player the server has recorded, ranking up to a
 * requested count. Scores come from the same config counters and weights used by the stats
 * command. Ranks are filled one slot at a time by scanning all known names. They are then printed
 * in order, with the sender's own line highlighted when the sender is a player.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Top
{
	
	private BowWarfare bw = null;
	
	public Top(CommandSender sender, String[] args)
	{
		
		bw = BowWarfare.getInstance();
		
		if (args.length == 2)
		{
			boolean ReachedMax = false;
			
			int Max = 0;
			
			try
			{
				Max = Integer.valueOf(args[1]);
			}
			catch(NumberFormatException e)
			{
				new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
				new MessageHandler().sendMessage(sender, "Correct usage: /bw top <NumberToDisplay>", "ERROR");
				return;
			}
			
			// The count is clamped: "80" becomes 50 and triggers a notice after the list, while
			// "0" or "-3" fall back to 10.
			if(Max > 50)
			{
				Max = 50;
				ReachedMax = true;
			}
			
			if(Max <= 0)
			{
				Max = 10;
			}
			
			ArrayList<String> Players = new ArrayList<>();
			// Slots start as empty strings; an empty slot marks a rank no player filled, and
			// printing stops at the first one.
			String[] TopPlayers = new String[Max];
			
			for (int a = 0; a < Max; a++)
			{
				TopPlayers[a] = "";
			}
			
			for(OfflinePlayer temp : Bukkit.getOfflinePlayers())
			{
				// A player whose name the server has not recorded cannot be scored.
				if(temp.getName() != null)
					Players.add(temp.getName());
			}
			
			// For each rank every name is tried, and a name replaces the current holder only if it
			// scores strictly more and is not already in an earlier rank, ignoring case, so ties
			// keep the first name found. With scores A=30, B=50, C=40, rank 1 takes A then B; rank
			// 2 skips B, takes A, then C. Each comparison computes two scores from the config, so
			// the work grows with count times players.
			for (int a = 0; a < Max; a++)
			{
				for (int b = 0; b < Players.size(); b++)
				{
					if (getScore(Players.get(b)) > getScore(TopPlayers[a]))
					{
						boolean AlreadySet = false;
						
						for (int c = 0; c < a; c++)
						{
							if (Players.get(b).equalsIgnoreCase(TopPlayers[c]))
							{
								AlreadySet = true;
							}
						}
						
						if (!AlreadySet)
						{
							TopPlayers[a] = Players.get(b);
						}
					}
				}
			}
			
			Player p = null;
			
			if (sender instanceof Player)
			{
				p = (Player) sender;
			}
			
			new MessageHandler().sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
			new MessageHandler().sendMessage(sender, "Top " + Max + " ranked players:");
			
			for (int a = 0; a < Max; a++)
			{
				if(!TopPlayers[a].equals(""))
				{
					if (p != null)
					{
						// The sender's own rank is shown in red using the "ASIS" style, others in
						// green.
						if (TopPlayers[a].equalsIgnoreCase(p.getName()))
						{
							new MessageHandler().sendMessage(p, ChatColor.RED + "Rank #" + (a + 1) + ": " + TopPlayers[a] + " with " + getScore(TopPlayers[a]) + " points!", "ASIS");
						}
						else
						{
							new MessageHandler().sendMessage(p, ChatColor.GREEN + "Rank #" + (a + 1) + ": " + TopPlayers[a] + " with " + getScore(TopPlayers[a]) + " points!");
						}
					}
					else
					{
						new MessageHandler().sendMessage(sender, "Rank #" + (a + 1) + ": " + TopPlayers[a] + " with " + getScore(TopPlayers[a]) + " points!");
					}
				}
				else
				{
					break;
				}
			}
			
			new MessageHandler().sendMessage(sender, "Kills: 1 Point, Captures: 5 Points, Wins: 10 Points.");
			new MessageHandler().sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
			
			if(ReachedMax)
			{
				new MessageHandler().sendMessage(sender, "The max you can view is 50!", "ERROR");
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw top <NumberToDisplay>", "ERROR");
		}
	}
	
	/**
	 * Same weights as the stats command: one point per kill, five per capture, ten per win.
	 */
	private int getScore(String Name)
	{
		int Kills = bw.getConfig().getInt(Name.toLowerCase() + ".Kills");
		int Captures = bw.getConfig().getInt(Name.toLowerCase() + ".Captures") * 5;
		int Wins = bw.getConfig().getInt(Name.toLowerCase() + ".Wins") * 10;
		
		return Kills + Captures + Wins;
	}
	
} // Close Top.java
