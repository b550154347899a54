/*
 * Teleports a player to the lobby through LobbySpawn.spawn, but only when getArena returns -1,
 * meaning they are in no game. A player inside a game is told to leave first, so the lobby spawn
 * cannot be used to step out of a match.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;
import com.gmail.curlybraceproductions.Lobby.LobbySpawn;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;

public class Spawn {
	public Spawn(CommandSender sender, String[] args, BowWarfare bw) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length != 1){
				p.sendMessage(BadColor + "Incorrect usage!");
				p.sendMessage(BadColor + "Correct usage: /bw spawn");
			}else{
				if(BowWarfare.getArena(p) != -1){
					p.sendMessage(BadColor + "Cannot teleport to spawn while in game!");
					p.sendMessage(BadColor + "Do this first: /bw leave");
				}else{
					new LobbySpawn(bw).spawn(p);
				}
			}
		}else{
			sender.sendMessage(BadColor + "Only players can send the '/bw spawn' command!");
		}
	}

}
