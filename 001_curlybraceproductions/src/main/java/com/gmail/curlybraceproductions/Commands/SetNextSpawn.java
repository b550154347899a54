/*
 * Lets an operator add a spawn point for an arena and game type by handing the player, arena
 * number and type to SpawnPoint.setNext. Arguments are checked in order: exactly three arguments,
 * operator status, a numeric arena from 1 to the Arenas count, then a type of FFA, TDM, CTF or
 * ALL.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;
import com.gmail.curlybraceproductions.SpawnPoint;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;

public class SetNextSpawn {
	public SetNextSpawn(CommandSender sender, String[] args, BowWarfare bw){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length != 3){
				p.sendMessage(BadColor + "Incorrect usage!");
				p.sendMessage(BadColor + "Correct usage: /bw setNextSpawn <Arena> <GameType>");
			}else{
				if(!p.isOp()){
					p.sendMessage(BadColor + "You do not have access to this command!");
				}else{
					int Arena;
					try{
						Arena = Integer.valueOf(args[1]);
					}catch(NumberFormatException e){
						p.sendMessage(BadColor + "Incorrect usage!");
						p.sendMessage(BadColor + "Correct usage: /bw setNextSpawn <Arena> <GameType>");
						return;
					}
					if(Arena < 1 || Arena > new Arenas(bw).getNumberOf()){
						p.sendMessage(BadColor + "Arena #" + Arena + " does not exist!");
					}else{
						// Uppercasing makes "ffa" and "FFA" the same type, matching the names
						// compared against GameType elsewhere.
						String GameType = args[2].toUpperCase();
						if(!GameType.equals("FFA") && !GameType.equals("TDM") && !GameType.equals("CTF") && !GameType.equals("ALL")){
							p.sendMessage(BadColor + "'" + GameType + "' is an unknown game type");
							p.sendMessage(BadColor + "Valid game types are 'FFA' 'TDM' 'CTF' or 'ALL'");
						}else{
							if(GameType.equals("ALL")){
								// ALL is handled by making the player issue the command three more
								// times, once per type. Each pass goes back through the same
								// checks and ends in SpawnPoint.setNext.
								p.chat("/bw setNextSpawn " + Arena + " FFA");
								p.chat("/bw setNextSpawn " + Arena + " TDM");
								p.chat("/bw setNextSpawn " + Arena + " CTF");
							}else{
								new SpawnPoint(bw).setNext(p, Arena, GameType);
							}
						}
					}
				}
			}
		}
	}

}
