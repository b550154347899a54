/*
 * Shuts down the game on one arena given by number and reports whether that slot had an active
 * game. As with the bulk command, the console may run it, and only player senders need operator
 * status.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.Arenas;
import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import static com.gmail.curlybraceproductions.BowWarfare.BadColor;
import static com.gmail.curlybraceproductions.BowWarfare.Games;
import static com.gmail.curlybraceproductions.BowWarfare.GoodColor;

public class ShutDownGame {
	
	public ShutDownGame(CommandSender sender, String[] args, BowWarfare bw) {
		if(args.length != 2){
			sender.sendMessage(BadColor + "Incorrect usage!");
			sender.sendMessage(BadColor + "Correct usage: /bw shutDownGame <Arena>");
		}else{
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(!p.isOp()){
					p.sendMessage(BadColor + "You do not have access to this command!");
					return;
				}
			}
			int Arena;
			try{
				// A non-numeric arena argument is caught and answered with the usage text instead
				// of throwing.
				Arena = Integer.valueOf(args[1]);
			}catch(NumberFormatException e){
				sender.sendMessage(BadColor + "Incorrect usage!");
				sender.sendMessage(BadColor + "Correct usage: /bw shutDownGame <Arena>");
				return;
			}
			// The Games.length bound keeps the index inside the array even when Arenas reports
			// more arenas than there are game slots. Arena 0 passes this check because the lower
			// bound is 0.
			if(Arena < 0 || Arena > new Arenas(bw).getNumberOf() || Arena >= Games.length){
				sender.sendMessage(BadColor + "Arena #" + Arena + " does not exist!");
			}else{
				// An inactive slot is reported rather than shut down again.
				if(!Games[Arena].isActive()){
					sender.sendMessage(BadColor + "Arena #" + Arena + " does not have an active Bow Warfare game!");
				}else{
					Games[Arena].shutDown();
					sender.sendMessage(GoodColor + "Shut down the Bow Warfare game on arena #" + Arena);
				}
			}
		}
	}
}
