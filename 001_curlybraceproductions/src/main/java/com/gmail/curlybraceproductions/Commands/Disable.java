/*
 * Turns Bow Warfare off for an op or the console. It shuts down all running games, then writes -1
 * to the "enabled" config key and saves, which makes CommandHandler block non-op players.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Disable {
	
	public Disable(CommandSender sender, String[] args, BowWarfare bw){
		
		if (args.length != 1){
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw disable");
			return;
		}

		if (sender instanceof Player){
			Player p = (Player) sender;
			if (!p.isOp()){
				p.sendMessage(BowWarfare.BadColor + "You do not have access to this command!");
				return;
			}
		}
		
		// Builds the args that a typed "/bw shutDownAllGames" would carry, so that handler
		// receives a one-element array.
		String[] newArgs = { "shutDownAllGames" };
		new ShutDownAllGames(sender, newArgs, bw);
		
		bw.getConfig().set("enabled", -1);
		bw.saveConfig();
		sender.sendMessage(BowWarfare.GoodColor + "Disabled Bow Warfare!");
	}

}
