/*
 * Shuts down every active game across all slots of the shared BowWarfare.Games array. Console
 * senders may run it; only player senders must be operators.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;
import static com.gmail.curlybraceproductions.BowWarfare.Games;
import static com.gmail.curlybraceproductions.BowWarfare.GoodColor;
import static com.gmail.curlybraceproductions.BowWarfare.MaxNumberOfGames;

public class ShutDownAllGames {
	public ShutDownAllGames(CommandSender sender, String[] args, BowWarfare bw) {
		if(args.length != 1){
			sender.sendMessage(BadColor + "Incorrect usage:");
			sender.sendMessage(BadColor + "Correct usage: /bw shutDownAllGames");
		}else{
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(!p.isOp()){
					p.sendMessage(BadColor + "You do not have access to this command!");
					return;
				}
			}
			// Walks MaxNumberOfGames slots and calls shutDown only where isActive is true, leaving
			// idle slots untouched. The confirmation is sent even if no game was active.
			for(int a = 0; a < MaxNumberOfGames; a++){
				if(Games[a].isActive()){
					Games[a].shutDown();
				}
			}
			
			sender.sendMessage(GoodColor + "Shut down all Bow Warfare games on all arenas");
		}
	}
}
