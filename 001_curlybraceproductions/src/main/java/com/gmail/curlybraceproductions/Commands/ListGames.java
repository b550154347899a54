/*
 * Summarizes all active games for any sender: the number of active games, the total players across
 * them, then one line per active arena with its index, player count and game type. It walks the
 * static Games array twice up to MaxNumberOfGames, first to sum the players and then to print each
 * game.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;

public class ListGames {

	public ListGames(CommandSender sender, String[] args, BowWarfare bw) {
		if (args.length != 1) {
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw listGames");
			return;
		}
		// With no active games, a single line is sent and the separator block is skipped.
		if (BowWarfare.getNumberOfGames() == 0) {
			sender.sendMessage(BowWarfare.GoodColor + "There are no active games!");
			return;
		}
		sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
		sender.sendMessage(BowWarfare.GoodColor + "Active Games: " + BowWarfare.getNumberOfGames());
		int a;
		int NumberOfPlayers = 0;
		for (a = 0; a < BowWarfare.MaxNumberOfGames; a++) {
			if (BowWarfare.Games[a].isActive()) {
				NumberOfPlayers = NumberOfPlayers + BowWarfare.Games[a].Players.size();
			}
		}
		sender.sendMessage(BowWarfare.GoodColor + "Number of Players in Games: " + NumberOfPlayers);
		for (a = 0; a < BowWarfare.MaxNumberOfGames; a++) {
			if (BowWarfare.Games[a].isActive()) {
				sender.sendMessage(BowWarfare.GoodColor + "Arena: " + a + ", Players: " + BowWarfare.Games[a].Players.size() + ", Game Type: " + BowWarfare.Games[a].GameType);
			}
		}
		sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
		return;
	}

}
