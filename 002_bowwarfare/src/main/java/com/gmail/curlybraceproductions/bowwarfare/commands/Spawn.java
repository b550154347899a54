/*
 * Teleports a player back to the lobby spawn through LobbySpawn.spawn. Any player may use it
 * without operator status, but not while in a game. Being in a game is detected by the plugin's
 * arena lookup returning something other than -1.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbySpawn;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn
{
	private BowWarfare bw = null;
	
	public Spawn(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (args.length != 1)
			{
				new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw spawn","ERROR");
			}
			else
			{
				// The refusal tells the player to run '/bw leave' first, and nothing is teleported
				// until they are out of the game.
				if (bw.getArena(p) != -1)
				{
					new MessageHandler().sendMessage(p,"Cannot teleport to spawn while in game!","ERROR");
					new MessageHandler().sendMessage(p,"Do this first: /bw leave","ERROR");
					return;
				}
				
				new LobbySpawn().spawn(p);
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender,
					"Only players can send the '/bw spawn' command!",
					"ERROR");
		}
	}
}
