/*
 * Starts a game of type FFA, TDM or CTF on a numbered arena for the calling player, using the
 * BowWarfare.Games slot whose index equals the arena number. Only players may use it; console
 * senders get a refusal.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateGame {
	
	public CreateGame(CommandSender sender, String[] args, BowWarfare bw){
		
		if (sender instanceof Player){
			Player p = (Player) sender;
			
			if (args.length != 3){
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw createGame <Arena> <GameType>");
				return;
			}
			
			int Arena;
			try {
				// A non-numeric arena such as "abc" is reported as incorrect usage rather than as
				// a missing arena.
				Arena = Integer.valueOf(args[1]);
			} catch (NumberFormatException e) {
				p.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
				p.sendMessage(BowWarfare.BadColor + "Correct usage: /bw createGame <Arena> <GameType>");
				return;
			}
			
			// The arena must be between 0 and the value from Arenas.getNumberOf, inclusive, and
			// must also be a valid Games index; e.g. with getNumberOf 3 and 5 slots, arenas 0 to 3
			// pass.
			if (Arena < 0 || Arena > new Arenas(bw).getNumberOf() || Arena >= BowWarfare.Games.length){
				p.sendMessage(BowWarfare.BadColor + "Arena #" + Arena + " does not exist!");
				return;
			}
			
			// Refuses an arena that any checked game slot already records as its Arena.
			for (int a = 0; a < BowWarfare.MaxNumberOfGames; a++){
				if (BowWarfare.Games[a].Arena == Arena){
					p.sendMessage(BowWarfare.BadColor + "Arena #" + Arena + " is already in use!");
					return;
				}
			}
			
			// Uppercased so "ctf" is accepted and passed on as "CTF".
			String GameType = args[2].toUpperCase();
			
			if (!GameType.equals("FFA") && !GameType.equals("TDM") && !GameType.equals("CTF")){
				p.sendMessage(BowWarfare.BadColor + "'" + GameType + "' is not a valid game type!");
				p.sendMessage(BowWarfare.BadColor + "Valid game types are 'FFA' 'TDM' and 'CTF'");
				return;
			}
			
			BowWarfare.Games[Arena].create(p, Arena, GameType);
				
			return;
		}
		sender.sendMessage(BowWarfare.BadColor + "Only players can send the '/bw createGame <Arena> <GameType>' command!");
	}

}
