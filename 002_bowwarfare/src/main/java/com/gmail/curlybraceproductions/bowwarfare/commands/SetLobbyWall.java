/*
 * Lets an operator player set the lobby wall by handing the player to LobbyWall.set, which decides
 * what is stored. Console senders, extra arguments and players who are not operators each get only
 * an error message.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbyWall;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLobbyWall
{
	public SetLobbyWall(CommandSender sender, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (args.length != 1)
			{
				new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw setLobbyWall","ERROR");
			}
			else
			{
				if (p.isOp() == false)
				{
					new MessageHandler().noPermissionMessage(p);
				}
				else
				{	
					new LobbyWall().set(p);
				}
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender,
					"Only players can send the '/bw setLobbyWall' command!",
					"ERROR");
		}
	}
}
