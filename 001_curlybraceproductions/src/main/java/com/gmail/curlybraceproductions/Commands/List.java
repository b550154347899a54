/*
 * Shows the sender the players of their current game in one chat line. FFA games list names in
 * Players order. TDM and CTF games show a total plus red and blue counts, then the names colored
 * by team with the sender's team first. Any other game type sends nothing, and extra arguments are
 * ignored.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class List {

	public List(CommandSender sender, String[] args, BowWarfare bw) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			int Arena = BowWarfare.getArena(p);
			if (Arena == -1) {
				p.sendMessage(BowWarfare.BadColor + "Not in game!");
				return;
			}
			// GameType is compared case-sensitively, so only an exact "FFA", "TDM" or "CTF" gives
			// output.
			if (BowWarfare.Games[Arena].GameType.equals("FFA")) {
				// Each name is followed by a space; e.g. two players give "Players: (2) A B " with
				// a trailing space.
				String Message = "Players: (" + BowWarfare.Games[Arena].Players.size() + ") ";
				for (int a = 0; a < BowWarfare.Games[Arena].Players.size(); a++) {
					Message = Message + BowWarfare.Games[Arena].Players.get(a).getName() + " ";
				}
				p.sendMessage(BowWarfare.GoodColor + Message);
				return;
			} else if (BowWarfare.Games[Arena].GameType.equals("TDM") || BowWarfare.Games[Arena].GameType.equals("CTF")) {
				// The three counts come from Players, RedTeam and BlueTeam separately, and WHITE
				// resets the color before ")". For example, 3 players with 2 red and 1 blue read
				// "(3 2 1)", with the last two numbers in team colors.
				String Message = "Players: (" + BowWarfare.Games[Arena].Players.size() + " " + ChatColor.RED + BowWarfare.Games[Arena].RedTeam.size() + " " + ChatColor.BLUE + BowWarfare.Games[Arena].BlueTeam.size() + ChatColor.WHITE + ") ";
				// The sender's own team is listed first
				if (BowWarfare.Games[Arena].RedTeam.contains(p)) {
					for (int a = 0; a < BowWarfare.Games[Arena].RedTeam.size(); a++) {
						Message = Message + ChatColor.RED + BowWarfare.Games[Arena].RedTeam.get(a).getName() + " ";
					}
					for (int a = 0; a < BowWarfare.Games[Arena].BlueTeam.size(); a++) {
						Message = Message + ChatColor.BLUE + BowWarfare.Games[Arena].BlueTeam.get(a).getName() + " ";
					}
				} else {
					for (int a = 0; a < BowWarfare.Games[Arena].BlueTeam.size(); a++) {
						Message = Message + ChatColor.BLUE + BowWarfare.Games[Arena].BlueTeam.get(a).getName() + " ";
					}
					for (int a = 0; a < BowWarfare.Games[Arena].RedTeam.size(); a++) {
						Message = Message + ChatColor.RED + BowWarfare.Games[Arena].RedTeam.get(a).getName() + " ";
					}
				}
				p.sendMessage(BowWarfare.GoodColor + Message);
				return;
			}
		} else {
			sender.sendMessage(BowWarfare.BadColor + "Only players can send the '/bw list' command!");
		}
	}

}
