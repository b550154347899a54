package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Usable from the console. Players must be op.
 */
public class DeleteLastArena {
	
	public DeleteLastArena(CommandSender sender, String[] args, BowWarfare bw){
		
		// Arguments are checked before permission, so non-ops still see the usage help.
		if (args.length != 1){
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw deleteLastArena");
			return;
		}
		
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (!p.isOp()){
				p.sendMessage(BowWarfare.BadColor + "You do not have access to this command!");
				return;
			}
		}
		new Arenas(bw).deleteLast(sender);
		
	}

}
