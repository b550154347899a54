/*
 * Handles '/bw enable' for ops and the console when no extra arguments are given, setting enabled
 * to 1 and saving the config.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enable {
	
	private BowWarfare bw = null;
	
	public Enable(CommandSender sender, String[] args) {
		
		bw = BowWarfare.getInstance();

		if (args.length != 1) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw enable", "ERROR");

			return;

		}
		
		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.isOp()) {

				new MessageHandler().noPermissionMessage(p);

				return;

			}

		}
	    
		// CommandHandler treats any value but -1 as enabled. Unlike Disable, this touches no
		// games.
		bw.getConfig().set("enabled", 1);
		bw.saveConfig();
		
		new MessageHandler().sendMessage(sender, "Enabled Bow Warfare!");
	    
	}
	
}
