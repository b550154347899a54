/*
 * Turns Bow Warfare back on for an op or the console by writing 1 to the "enabled" config key and
 * saving it. CommandHandler treats any value other than -1 as enabled, and no games are started
 * here.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enable {
	
	public Enable(CommandSender sender, String[] args, BowWarfare bw){
		
		if (args.length != 1){
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw enable");
			return;
		}
		
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (!p.isOp()){
				p.sendMessage(BowWarfare.BadColor + "You do not have access to this command!");
				return;
			}
		}
		
		bw.getConfig().set("enabled", 1);
		bw.saveConfig();
		sender.sendMessage(BowWarfare.GoodColor + "Enabled Bow Warfare!");
	}

}
