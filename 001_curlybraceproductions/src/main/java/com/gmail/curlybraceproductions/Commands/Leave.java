/*
 * Removes a player from whichever game they are in, found through BowWarfare.getArena, which
 * returns -1 when the player is in none. Console senders get a refusal.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Leave {

	public Leave(CommandSender sender, String[] args, BowWarfare bw) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (args.length != 1) {
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw leave");
				return;
			}
			// The index from getArena is used directly on Games, so the -1 check has to come
			// first.
			int Arena = BowWarfare.getArena(p);
			if (Arena == -1) {
				p.sendMessage(BowWarfare.BadColor + "Not in game!");
				return;
			}
			// true tells the other players in the game that this player left.
			BowWarfare.Games[Arena].leave(p, true);
		} else {
			sender.sendMessage(BowWarfare.GoodColor + "Only players can send the '/bw leave' command!");
		}
	}

}
