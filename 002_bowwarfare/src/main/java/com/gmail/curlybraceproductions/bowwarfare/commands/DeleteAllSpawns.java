/*
 * Handles '/bw deleteAllSpawns <Arena> <GameType> [Team]', removing every spawn point of one game
 * type in one arena, or of one team within it. After the argument-count and op checks, it parses
 * and range-checks the arena and validates the game type. It then picks the SpawnPoint overload by
 * argument count: FFA takes no team, and the other types need one.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.SpawnPoint;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteAllSpawns {

	public DeleteAllSpawns(CommandSender sender, String[] args) {

		// Three arguments serve FFA and four serve team types; any other count gets both usage
		// forms.
		if (args.length != 3 && args.length != 4) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw deleteAllSpawns <Arena> <GameType>", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw deleteAllSpawns <Arena> <GameType> <Team>", "ERROR");

			return;

		}

		// Non-player senders such as the console skip the op check.
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.isOp()) {

				new MessageHandler().noPermissionMessage(p);

				return;

			}

		}

		int Arena = 0;

		try {

			Arena = Integer.valueOf(args[1]);

		} catch (NumberFormatException e) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw deleteAllSpawns <Arena> <GameType>", "ERROR");

			return;

		}

		// Accepts 0 up to getNumberOf() inclusive: with 3 arenas counted, 0 to 3 pass and 4 is
		// refused.
		if (Arena < 0 || Arena > new Arenas().getNumberOf()) {

			new MessageHandler().sendMessage(sender, "Arena #" + Arena + " does not exist!", "ERROR");

			return;

		}

		String GameType = args[2].toUpperCase();

		if (!GameType.equals("FFA") && !GameType.equals("TDM") && !GameType.equals("CTF") && !GameType.equals("INF")) {

			new MessageHandler().sendMessage(sender, "'" + GameType + "' is an unknown game type", "ERROR");
			new MessageHandler().sendMessage(sender, "Valid game types are 'FFA' 'TDM' 'CTF' and 'INF'", "ERROR");

			return;

		}

		// Three arguments are valid only for FFA; TDM, CTF or INF without a team get the 'must
		// specify a team' error.
		if (args.length == 3) {

			if (GameType.equals("FFA")) {
				
				new SpawnPoint().deleteAll(sender, Arena, GameType);
				
			} else {
	
				new MessageHandler().sendMessage(sender, "You must specify a team for " + GameType + "!", "ERROR");
				
			}
			
		} else if (args.length == 4) {
			
			// The type was already validated, so FFA is the only type refused when a team is
			// given.
			if (!GameType.equals("TDM") && !GameType.equals("CTF") && !GameType.equals("INF")) {
				
				new MessageHandler().sendMessage(sender, "You cannot specify a team for FFA!", "ERROR");
				
			} else {

				// Lower-cased before use, so 'Red' is passed on as 'red'.
				String Team = args[3].toLowerCase();
				
				new SpawnPoint().deleteAll(sender, Arena, GameType, Team);
				
			}
			
		}

	}

}
