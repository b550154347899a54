/*
 * Removes the highest-numbered spawn point of one game type in one arena through
 * SpawnPoint.deleteLast. Checks run in the same order: three arguments, op status for players
 * only, a numeric arena, the range, then the game type. The first failure ends the command with a
 * message.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;
import com.gmail.curlybraceproductions.SpawnPoint;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteLastSpawn {
	
	public DeleteLastSpawn(CommandSender sender, String[] args, BowWarfare bw){
		
		if (args.length != 3){
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw deleteLastSpawn <Arena> <GameType>");
			return;
		}
		
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (!p.isOp()){
				p.sendMessage(BowWarfare.BadColor + "You do not have access to this command!");
				return;
			}
		}
		int Arena;
		try {
			Arena = Integer.valueOf(args[1]);
		} catch (NumberFormatException e) {
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw deleteLastSpawn <Arena> <GameType>");
			return;
		}
		
		// Inclusive upper bound: with an arena count of 2, arena 2 passes and arena 3 is refused.
		if (Arena < 0 || Arena > new Arenas(bw).getNumberOf()){
			sender.sendMessage(BowWarfare.BadColor + "Arena #" + Arena + " does not exist!");
			return;
		}
		
		// Only FFA, TDM and CTF pass, compared after uppercasing, so "Ffa" is valid.
		String GameType = args[2].toUpperCase();
		
		if (!GameType.equals("FFA") && !GameType.equals("TDM") && !GameType.equals("CTF")){
			sender.sendMessage(BowWarfare.BadColor + "'" + GameType + "' is an unknown game type");
			sender.sendMessage(BowWarfare.BadColor + "Valid game types are 'FFA' 'TDM' and 'CTF'");
			return;
		}
		
		new SpawnPoint(bw).deleteLast(sender, Arena, GameType);
	}

}
