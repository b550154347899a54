package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteLastArena {

	/**
	 * The console may run this command. Players must be op.
	 */
	public DeleteLastArena(CommandSender sender, String[] args) {

		if (args.length != 1) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw deleteLastArena", "ERROR");

			return;

		}

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.isOp()) {

				new MessageHandler().noPermissionMessage(p);

				return;

			}

		}

		new Arenas().deleteLast(sender);

	}

}
