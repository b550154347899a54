/*
 * Operator-only command that checks the sender is a player who typed no extra arguments, then
 * hands that player to LobbySpawn.set. This class only validates and reports errors; the storing
 * is left to LobbySpawn.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;
import com.gmail.curlybraceproductions.Lobby.LobbySpawn;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;

public class SetLobbySpawn {
	public SetLobbySpawn(CommandSender sender, String[] args, BowWarfare bw) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length != 1){
				p.sendMessage(BadColor + "Incorrect usage!");
				p.sendMessage(BadColor + "Correct usage: /bw setLobbySpawn");
			}else{
				if(!p.isOp()){
					p.sendMessage(BadColor + "You do not have access to this command!");
				}else{
					new LobbySpawn(bw).set(p);
				}
			}
		}else{
			sender.sendMessage(BadColor + "Only players can send the '/bw setLobbySpawn' command!");
		}
	}

}
