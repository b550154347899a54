/*
 * Shows the requesting player the live scoreboard of the game they are in. The output is a chat
 * block framed by two divider lines. The arena index comes from BowWarfare.getArena, and every
 * figure is read from that entry of the shared BowWarfare.Games array: per-player Kills and Deaths
 * maps keyed by Player, plus team scores and captures. The layout depends on the game's GameType
 * string.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;
import static com.gmail.curlybraceproductions.BowWarfare.GoodColor;
import static com.gmail.curlybraceproductions.BowWarfare.SpecialColor;

public class Score {
	public Score(CommandSender sender, String[] args, BowWarfare bw){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length != 1){
				p.sendMessage(BadColor + "Incorrect usage!");
				p.sendMessage(BadColor + "Correct usage: /bw score");
			}else{
				int Arena = BowWarfare.getArena(p);
				// A value of -1 from getArena means the player is in no game, so no entry of Games
				// is indexed.
				if(Arena == -1){
					p.sendMessage(BadColor + "Not in game!");
				}else{
					sender.sendMessage(SpecialColor + "--------------------------------------");
					// In FFA every player is listed in list order. The requester's own line is red
					// with white numbers so they can find themselves; everyone else uses
					// GoodColor.
					if(BowWarfare.Games[Arena].GameType.equals("FFA")){
						for(int a = 0; a < BowWarfare.Games[Arena].Players.size(); a++){
							Player x = BowWarfare.Games[Arena].Players.get(a);
							if(x == p){
								// Each line reads "name kills - deaths", for example "Alex 4 - 2".
								p.sendMessage(ChatColor.RED + x.getName() + " " + ChatColor.WHITE + BowWarfare.Games[Arena].Kills.get(x) + " - " + BowWarfare.Games[Arena].Deaths.get(x));
							}else{
								p.sendMessage(GoodColor + x.getName() + " " + BowWarfare.Games[Arena].Kills.get(x) + " - " + BowWarfare.Games[Arena].Deaths.get(x));
							}
						}
					}else if(BowWarfare.Games[Arena].GameType.equals("TDM") || BowWarfare.Games[Arena].GameType.equals("CTF")){
						// TDM and CTF share the team score header; only CTF adds the captures line
						// below it.
						p.sendMessage(GoodColor + "Score: " + ChatColor.RED + BowWarfare.Games[Arena].RedScore + ChatColor.BLUE + " " + BowWarfare.Games[Arena].BlueScore);
						if(BowWarfare.Games[Arena].GameType.equals("CTF")){
							p.sendMessage(GoodColor + "Captures: " + ChatColor.RED + BowWarfare.Games[Arena].RedCaptures + ChatColor.BLUE + " " + BowWarfare.Games[Arena].BlueCaptures);
						}
						p.sendMessage("");
						// The requester's own team is listed first. A red player sees red then
						// blue, anyone else sees blue then red, with a blank line between the two
						// lists.
						if(BowWarfare.Games[Arena].RedTeam.contains(p)){
							for(int a = 0; a < BowWarfare.Games[Arena].RedTeam.size(); a++){
								Player x = BowWarfare.Games[Arena].RedTeam.get(a);
								p.sendMessage(ChatColor.RED + x.getName() + " " + BowWarfare.Games[Arena].Kills.get(x) + " - " + BowWarfare.Games[Arena].Deaths.get(x));
							}
							p.sendMessage("");
							for(int a = 0; a < BowWarfare.Games[Arena].BlueTeam.size(); a++){
								Player x = BowWarfare.Games[Arena].BlueTeam.get(a);
								p.sendMessage(ChatColor.BLUE + x.getName() + " " + BowWarfare.Games[Arena].Kills.get(x) + " - " + BowWarfare.Games[Arena].Deaths.get(x));
							}
						}else{
							for(int a = 0; a < BowWarfare.Games[Arena].BlueTeam.size(); a++){
								Player x = BowWarfare.Games[Arena].BlueTeam.get(a);
								p.sendMessage(ChatColor.BLUE + x.getName() + " " + BowWarfare.Games[Arena].Kills.get(x) + " - " + BowWarfare.Games[Arena].Deaths.get(x));
							}
							p.sendMessage("");
							for(int a = 0; a < BowWarfare.Games[Arena].RedTeam.size(); a++){
								Player x = BowWarfare.Games[Arena].RedTeam.get(a);
								p.sendMessage(ChatColor.RED + x.getName() + " " + BowWarfare.Games[Arena].Kills.get(x) + " - " + BowWarfare.Games[Arena].Deaths.get(x));
							}
						}
					}
					// A game type other than FFA, TDM or CTF prints only the two dividers.
					sender.sendMessage(SpecialColor + "--------------------------------------");
				}
			}
		}else{
			sender.sendMessage(BadColor + "Only players can send the '/bw score' command!");
		}
	}

}
