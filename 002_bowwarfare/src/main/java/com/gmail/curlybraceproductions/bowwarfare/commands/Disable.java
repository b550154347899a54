/*
 * Handles '/bw disable' for ops and the console. It shuts down all games, then stores enabled = -1
 * and saves the config so the setting persists.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Disable {
	
	private BowWarfare bw = null;
	
	public Disable(CommandSender sender, String[] args) {
		
		bw = BowWarfare.getInstance();

		if (args.length != 1) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw disable", "ERROR");

			return;

		}
		
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.isOp()) {

				new MessageHandler().noPermissionMessage(p);

				return;

			}

		}
		
		// A one-element args array mimics '/bw shutDownAllGames', so games stop before the flag is
		// written.
		String[] newArgs = { "shutDownAllGames" };
		
		new ShutDownAllGames(sender, newArgs);
		
		// -1 is the exact value CommandHandler tests; from then on, non-op players are turned away
		// from every /bw command.
		bw.getConfig().set("enabled", -1);
		bw.saveConfig();

	    new MessageHandler().sendMessage(sender, "Disabled Bow Warfare!");

	}
	
}
