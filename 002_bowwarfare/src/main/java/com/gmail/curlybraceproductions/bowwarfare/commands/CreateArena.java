/*
 * Handles '/bw createArena' by checking, in this order, that the sender is a player, gave no extra
 * arguments and is an op, then passing that player to Arenas.create.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateArena {

	public CreateArena(CommandSender sender, String[] args) {

		if (!(sender instanceof Player)) {

			new MessageHandler().sendMessage(sender, "Only players can send teh '/bw createArena' command!", "ERROR");

			return;

		}

		Player p = (Player) sender;

		if (args.length != 1) {

			new MessageHandler().sendMessage(p, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(p, "Correct usage: /bw createArena", "ERROR");
			
			return;
			
		}
		
		if (!p.isOp()) {

			new MessageHandler().noPermissionMessage(p);

			return;

		}

		// Reached only after all three checks pass; Arenas receives the Player, not the raw
		// sender.
		new Arenas().create(p);

	}

}
