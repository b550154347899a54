/*
 * Lets an op player create an arena through Arenas.create, passing themselves as the player.
 * Checks run in order: player only, exactly one argument (just "createArena"), then op status; the
 * console is refused with a message.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateArena {
	
	public CreateArena(CommandSender sender, String[] args, BowWarfare bw){
		
		if (sender instanceof Player){
			Player p = (Player) sender;
			
			if (args.length != 1){
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw createArena");
				return;
			}
			
			if (!p.isOp()){
				p.sendMessage(BowWarfare.BadColor + "You do not have access to this command!");
				return;
			}
			
			new Arenas(bw).create(p);
			return;
		}
		sender.sendMessage(BowWarfare.BadColor + "Only players can send the '/bw createArena' command!");
	}

}
