/*
 * Makes a player send "/bw stats <name>" and then "/bw stats" as chat, so the named player's stats
 * appear first and the sender's own follow; console senders get no reply.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CompareStats {
	
	public CompareStats(CommandSender sender, String[] args, BowWarfare bw){
		
		if (sender instanceof Player){
			Player p = (Player) sender;
			
			if (args.length != 2){
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw compareStats <Player>");
				return;
			}
			
			p.chat("/bw stats " + args[1].toLowerCase());
			p.chat("/bw stats");
			
		}
				
	}

}
