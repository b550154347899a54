/*
 * Handles '/bw deleteAllArenas' for ops and the console. With exactly one argument, it first shuts
 * down every game and then deletes all arenas.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteAllArenas {

	public DeleteAllArenas(CommandSender sender, String[] args) {

		if (args.length != 1) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw deleteAllArenas", "ERROR");

			return;

		}

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.isOp()) {

				new MessageHandler().noPermissionMessage(p);

				return;

			}

		}
		
		// A one-element args array mimics '/bw shutDownAllGames', so ShutDownAllGames runs as if
		// typed before the arenas are deleted.
		String[] newArgs = { "shutDownAllGames" };
		
		new ShutDownAllGames(sender, newArgs);
		
		new Arenas().deleteAll(sender);

	}

}
