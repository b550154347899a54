/*
 * Ranks every player the server has recorded by the same score used in Stats and prints up to ten
 * of them. The requester's own line is shown in red. Names come from Bukkit.getOfflinePlayers, and
 * scores are read from the shared BowWarfare.Config through getScore on every comparison.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;
import static com.gmail.curlybraceproductions.BowWarfare.Config;
import static com.gmail.curlybraceproductions.BowWarfare.GoodColor;
import static com.gmail.curlybraceproductions.BowWarfare.SpecialColor;

public class TopPlayers {
	public TopPlayers(CommandSender sender, String[] args, BowWarfare bw){
		if(args.length != 1){
			sender.sendMessage(BadColor + "Incorrect usage!");
			sender.sendMessage(BadColor + "Correct usage: /bw topPlayers");
		}else{
			int Max = 10;
			ArrayList<String> Players = new ArrayList<String>();
			String[] TopPlayers = new String[Max];
			
			for(int a = 0; a < Max; a++){
				TopPlayers[a] = "";
			}
			
			OfflinePlayer[] OfflinePlayers = Bukkit.getOfflinePlayers();
			for(int a = 0; a < OfflinePlayers.length; a++){
				// A player whose name the server has not recorded cannot be scored.
				if(OfflinePlayers[a].getName() != null) Players.add(OfflinePlayers[a].getName());
			}
			
			// Each rank is filled by a full pass over all names. A name replaces the holder of
			// slot a when its score is strictly higher and it holds no earlier slot. With alex 30,
			// bo 50 and cy 50, slot 0 ends with bo and slot 1 with cy, since a tie never displaces
			// the name seen first.
			for(int a = 0; a < Max; a++){
				for(int b = 0; b < Players.size(); b++){
					if(getScore(Players.get(b)) > getScore(TopPlayers[a])){
						boolean AlreadySet = false;
						for(int c = 0; c < a; c++){
							if(Players.get(b).equalsIgnoreCase(TopPlayers[c])){
								AlreadySet = true;
							}
						}
						if(!AlreadySet){
							TopPlayers[a] = Players.get(b);
						}
					}
				}
			}
			
			Player p = null;
			
			// p stays null for a console sender, which then gets plain GoodColor lines with no
			// highlight.
			if(sender instanceof Player){
				p = (Player) sender;
			}
			
			sender.sendMessage(SpecialColor + "--------------------------------------");
			sender.sendMessage(GoodColor + "Top ten ranked players:");
			for(int a = 0; a < Max; a++){
				if(!TopPlayers[a].equals("")){
					if(p != null){
						if(TopPlayers[a].equalsIgnoreCase(p.getName())){
							p.sendMessage(ChatColor.RED + "Rank #" + (a + 1) + ": " + TopPlayers[a] + " with " + getScore(TopPlayers[a]) + " points!");
						}else{
							p.sendMessage(GoodColor + "Rank #" + (a + 1) + ": " + TopPlayers[a] + " with " + getScore(TopPlayers[a]) + " points!");
						}
					}else{
						sender.sendMessage(GoodColor + "Rank #" + (a + 1) + ": " + TopPlayers[a] + " with " + getScore(TopPlayers[a]) + " points!");
					}
				}else{
					// Slots fill from the top, so the first empty slot means no lower rank was
					// filled and printing stops.
					break;
				}
			}
			sender.sendMessage(GoodColor + "Kills: 1 Point, Captures: 5 Points, Wins: 10 Points.");
			sender.sendMessage(SpecialColor + "--------------------------------------");
		}
	}
	
	/**
	 * Sums kills, five per capture and ten per win, read under the lowercased name. For example, 4
	 * kills, 1 capture and 2 wins give 4 + 5 + 20 = 29.
	 */
	private int getScore(String Name){
		int Kills = Config.getInt(Name.toLowerCase() + ".Kills");
		int Captures = 5 * Config.getInt(Name.toLowerCase() + ".Captures");
		int Wins = 10 * Config.getInt(Name.toLowerCase() + ".Wins");
		return Kills + Captures + Wins;
	}

}
