/*
 * Shuts down every active Bow Warfare game at once. Operators and the console may run it. The loop
 * walks all MaxNumberOfGames slots and skips inactive ones, and the confirmation is sent even when
 * no game was running.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ShutDownAllGames
{
	private BowWarfare bw = null;
	
	public ShutDownAllGames(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if (args.length != 1)
		{
			new MessageHandler().sendMessage(sender,"Incorrect usage:","ERROR");
			new MessageHandler().sendMessage(sender,"Correct usage: /bw shutDownAllGames","ERROR");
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
			
			for (int i = 0;i < bw.MaxNumberOfGames;i++)
			{
				if (bw.Games[i].isActive())
				{
					bw.Games[i].shutDown();
				}
			}
			
			new MessageHandler().sendMessage(sender,"Shut down all Bow Warfare games on all arenas");
		}
	}
}
