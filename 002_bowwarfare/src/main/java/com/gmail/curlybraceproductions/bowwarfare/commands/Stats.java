/*
 * Shows a player's saved statistics, read from the plugin config under keys of the form
 * "<lowercased name>.Kills", ".Deaths" and so on. With no argument a player sees their own stats;
 * with one argument any sender sees the named player's, and the console must name someone.
 * getScore combines three of the counters into a point total that matches the scoring line printed
 * at the end.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Stats
{
	
	private BowWarfare bw = null;
	
	public Stats(CommandSender sender, String[] args)
	{
		
		bw = BowWarfare.getInstance();
		
		if(args.length == 1 || args.length == 2)
		{
			String PlayerName = null;
			
			if(args.length == 1)
			{
				if(sender instanceof Player)
				{
					Player p = (Player) sender;
					// Names are lowercased because the config keys are looked up under lowercase
					// names, so "Steve" reads "steve.Kills".
					PlayerName = p.getName().toLowerCase();
				}
				else
				{
					new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
					new MessageHandler().sendMessage(sender, "Correct usage: /bw stats <Player>", "ERROR");
					return;
				}
			}
			else
			{
				PlayerName = args[1].toLowerCase();
			}
			
			int Kills;
			int Deaths;
			int Wins;
			int Losses;
			int Captures;
			int Score;
			
			// A name with no saved entries reads 0 for every counter, so an unknown player shows
			// all zeros rather than an error.
			Kills = bw.getConfig().getInt(PlayerName.toLowerCase() + ".Kills");
			Deaths = bw.getConfig().getInt(PlayerName + ".Deaths");
			Wins = bw.getConfig().getInt(PlayerName + ".Wins");
			Losses = bw.getConfig().getInt(PlayerName + ".Losses");
			Captures = bw.getConfig().getInt(PlayerName + ".Captures");
			Score = getScore(PlayerName);
			
			new MessageHandler().sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
			new MessageHandler().sendMessage(sender, PlayerName + "'s Stats:");
			new MessageHandler().sendMessage(sender, "Score: " + Score);
			new MessageHandler().sendMessage(sender, "Kills: " + Kills);
			new MessageHandler().sendMessage(sender, "Deaths: " + Deaths);
			new MessageHandler().sendMessage(sender, "Wins: " + Wins);
			new MessageHandler().sendMessage(sender, "Losses: " + Losses);
			new MessageHandler().sendMessage(sender, "Captures: " + Captures);
			new MessageHandler().sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
			new MessageHandler().sendMessage(sender, "Kills: 1 Point, Captures: 5 Points, Wins: 10 Points.");
		}
		else
		{
			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw stats", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw stats <Player>", "ERROR");
		}
		
	}
	
	/**
	 * Score is kills + 5 × captures + 10 × wins; for 3 kills, 2 captures and 1 win it is 3 + 10 +
	 * 10 = 23. Deaths and losses do not lower it.
	 */
	public int getScore(String Name)
	{
		int Kills = bw.getConfig().getInt(Name.toLowerCase() + ".Kills");
		int Captures = bw.getConfig().getInt(Name.toLowerCase() + ".Captures") * 5;
		int Wins = bw.getConfig().getInt(Name.toLowerCase() + ".Wins") * 10;
		
		return Kills + Captures + Wins;
	}
	
} // Close Stats.java
