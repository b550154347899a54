/*
 * Lets an operator player set the lobby spawn by handing the player to LobbySpawn.set, which
 * decides what is stored. Console senders, a wrong argument count and players who are not
 * operators each get only an error message.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbySpawn;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLobbySpawn
{
	public SetLobbySpawn(CommandSender sender, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (args.length != 1)
			{
				new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw setLobbySpawn","ERROR");
			}
			else
			{
				if (p.isOp() == false)
				{
					new MessageHandler().noPermissionMessage(p);
				}
				else
				{	
					new LobbySpawn().set(p);
				}
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender,
					"Only players can send the '/bw setLobbySpawn' command!",
					"ERROR");
		}
	}
}
