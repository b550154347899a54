/*
 * Operator-only command that checks the sender is a player who typed no extra arguments, then
 * passes that player to LobbyWall.set. All validation messages come from here, and what is stored
 * is left to LobbyWall.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;
import com.gmail.curlybraceproductions.Lobby.LobbyWall;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;

public class SetLobbyWall {
	public SetLobbyWall(CommandSender sender, String[] args, BowWarfare bw) {
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(args.length != 1){
				p.sendMessage(BadColor + "Incorrect usage!");
				p.sendMessage(BadColor + "Correct usage: /bw setLobbyWall");
			}else{
				if(!p.isOp()){
					p.sendMessage(BadColor + "You do not have access to this command!");
				}else{
					new LobbyWall(bw).set(p);
				}
			}
		}else{
			sender.sendMessage(BadColor + "Only players can send the '/bw setLobbyWall' command!");
		}
	}
}
