/*
 * Shuts down the game on one arena, whose number is the only argument. Operators and the console
 * may run it. The number must parse, fall within range and name an arena with an active game;
 * otherwise the sender gets a message and nothing changes.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShutDownGame
{
	private BowWarfare bw = null;
	
	public ShutDownGame(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if (args.length != 2)
		{
			new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
			new MessageHandler().sendMessage(sender,"Correct usage: /bw shutDownGame <Arena>","ERROR");
		}
		else
		{
			if (sender instanceof Player)
			{
				Player p = (Player) sender;
				
				if (p.isOp() == false)
				{
					new MessageHandler().noPermissionMessage(p);
					return;
				}
			}
			
			// Input that is not a number, such as 'two', gets the usage message.
			int Arena = 0;
			try
			{
				Arena = Integer.valueOf(args[1]);
			}
			catch (NumberFormatException e)
			{
				new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(sender,"Correct usage: /bw shutDownGame <Arena>","ERROR");
				return;
			}
			
			// The number indexes the Games array below, so it must also lie within the array.
			if (Arena < 0 || Arena > new Arenas().getNumberOf() || Arena >= bw.Games.length)
			{
				new MessageHandler().sendMessage(sender,"Arena #"+Arena+" does not exist!");
				return;
			}
			
			// An arena that is in range but idle, such as number 3 with no game running, is
			// reported rather than shut down.
			if (bw.Games[Arena].isActive() == false)
			{
				new MessageHandler().sendMessage(sender,"Arena #"+Arena+" does not have an active Bow Warfare game!");
				return;
			}
			
			bw.Games[Arena].shutDown();
			
			new MessageHandler().sendMessage(sender,"Shut down the Bow Warfare game on arena #"+Arena);
		}
	}
}
