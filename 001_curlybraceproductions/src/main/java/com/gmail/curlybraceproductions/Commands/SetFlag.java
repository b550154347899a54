/*
 * Lets an operator record where a team's flag stands in an arena by saving their current position
 * to the plugin config. The checks run in order: the sender is a player, there are exactly three
 * arguments, the player is an operator, the arena is a number from 1 to the count given by Arenas,
 * and the team is red or blue. Only when all of these pass are x, y and z written and the config
 * saved.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;
import static com.gmail.curlybraceproductions.BowWarfare.GoodColor;

public class SetFlag {
	public SetFlag(CommandSender sender, String[] args, BowWarfare bw){
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length != 3){
				p.sendMessage(BadColor + "Incorrect usage!");
				p.sendMessage(BadColor + "Correct usage: /bw setFlag <Arena> <Team>");
			}else{
				if(!p.isOp()){
					p.sendMessage(BadColor + "You do not have access to this command!");
				}else{
					int Arena;
					try{
						// Integer.valueOf throws NumberFormatException for text such as "two",
						// which is reported as bad usage instead of escaping the command.
						Arena = Integer.valueOf(args[1]);
					}catch(NumberFormatException e){
						p.sendMessage(BadColor + "Incorrect usage!");
						p.sendMessage(BadColor + "Correct usage: /bw setFlag <Arena> <Team>");
						return;
					}
					if(Arena < 1 || Arena > new Arenas(bw).getNumberOf()){
						p.sendMessage(BadColor + "Arena #" + Arena + " does not exist!");
					}else{
						// Lowercasing lets "RED" or "Blue" match and keeps config keys uniform,
						// for example arenas.2.flags.red.x.
						String Team = args[2].toLowerCase();
						if(!Team.equals("red") && !Team.equals("blue")){
							p.sendMessage(BadColor + "'" + Team + "' is not a valid team name!");
							p.sendMessage(BadColor + "Valid team names are 'red' and 'blue'");
						}else{
							Location l = p.getLocation();
							// Only the three coordinates are stored, not the world or facing
							// direction.
							bw.getConfig().set("arenas." + Arena + ".flags." + Team + ".x", l.getX());
							bw.getConfig().set("arenas." + Arena + ".flags." + Team + ".y", l.getY());
							bw.getConfig().set("arenas." + Arena + ".flags." + Team + ".z", l.getZ());
							bw.saveConfig();
							p.sendMessage(GoodColor + "Set the flag for the '" + Team + "' team " + "on arena #" + Arena + "!");
						}
					}
				}
			}
		}else{
			sender.sendMessage(BadColor + "Only players can send the '/bw setFlag <Arena> <Team>' command!");
		}
 	}
}
