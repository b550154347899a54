/*
 * Puts a player into the game for the arena number in args[1]: it joins the game if that slot is
 * active and otherwise hands the player and index to create. The number indexes the shared static
 * BowWarfare.Games array, so it must parse and pass the bounds check before any lookup.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Join {

	public Join(CommandSender sender, String[] args, BowWarfare bw) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length != 2) {
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw join <Arena>");
				return;
			}
			final int Arena;
			try {
				// A non-numeric value such as "abc" throws NumberFormatException and gets the
				// usage text.
				Arena = Integer.valueOf(args[1]);
			} catch (NumberFormatException e) {
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw join <Arena>");
				return;
			}
			// Refuses negatives, values above the count reported by Arenas, and indexes past the
			// Games array; e.g. with a ten-slot array, "/bw join 12" stops here.
			if (Arena < 0 || Arena > new Arenas(bw).getNumberOf() || Arena >= BowWarfare.Games.length) {
				p.sendMessage(BowWarfare.BadColor + "Arena #" + Arena + " does not exist!");
				return;
			}
			if (BowWarfare.Games[Arena].isActive()) {
				BowWarfare.Games[Arena].join(p);
			} else {
				BowWarfare.Games[Arena].create(p, Arena);
			}
		} else {
			sender.sendMessage(BowWarfare.BadColor + "Only players can send the '/bw join <Arena>' command!");
		}
		return;
	}

}
