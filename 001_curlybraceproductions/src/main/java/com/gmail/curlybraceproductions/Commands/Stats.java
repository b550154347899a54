/*
 * Prints lifetime totals for one player from the plugin config. With no argument it uses the
 * sender's own name; with one argument it uses the named player, so the console can query others
 * but not itself.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;
import static com.gmail.curlybraceproductions.BowWarfare.GoodColor;
import static com.gmail.curlybraceproductions.BowWarfare.SpecialColor;

public class Stats {
	public Stats(CommandSender sender, String[] args, BowWarfare bw){
		if(args.length != 1 && args.length != 2){
			sender.sendMessage(BadColor + "Incorrect usage!");
			sender.sendMessage(BadColor + "Correct usage: /bw stats");
			sender.sendMessage(BadColor + "Correct usage: /bw stats <Player>");
		}else{
			String PlayerName = null;
			if(args.length == 1){
				if(sender instanceof Player){
					Player p = (Player) sender;
					// Lookups use lowercase keys such as alex.Kills, so any capitalisation of a
					// name finds the same record.
					PlayerName = p.getName().toLowerCase();
				}else{
					sender.sendMessage(BadColor + "Incorrect usage!");
					sender.sendMessage(BadColor + "Correct usage: /bw stats <Player>");
					return;
				}
			}else{
				PlayerName = args[1].toLowerCase();
			}
			
			// Bukkit's getInt yields 0 for a missing path, so an unknown name prints all zeros
			// rather than an error.
			int Kills = bw.getConfig().getInt(PlayerName + ".Kills");
			int Deaths = bw.getConfig().getInt(PlayerName + ".Deaths");
			int Wins = bw.getConfig().getInt(PlayerName + ".Wins");
			int Losses = bw.getConfig().getInt(PlayerName + ".Losses");
			int Captures = bw.getConfig().getInt(PlayerName + ".Captures");
			// The weighting matches TopPlayers.getScore: 3 kills, 2 captures and 1 win give 3 + 10
			// + 10 = 23.
			int Score = Kills + (Captures * 5) + (Wins * 10);
			
			sender.sendMessage(SpecialColor + "--------------------------------------");
			sender.sendMessage(GoodColor + PlayerName + "'s Stats:");
			sender.sendMessage(" ");
			sender.sendMessage(GoodColor + "Score: " + Score);
			sender.sendMessage(GoodColor + "Kills: " + Kills);
			sender.sendMessage(GoodColor + "Deaths: " + Deaths);
			sender.sendMessage(GoodColor + "Wins: " + Wins);
			sender.sendMessage(GoodColor + "Losses: " + Losses);
			sender.sendMessage(GoodColor + "Captures: " + Captures);
			sender.sendMessage(SpecialColor + "--------------------------------------");
		}
	}

}
