/*
 * Reports active Bow Warfare games to any sender, with no permission check: how many games are
 * active, the total players in them, and one line per active arena with its index, player count
 * and game type. The constructor does all the work, reading the game array held by the plugin
 * instance.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;

public class ListGames
{
	private BowWarfare bw = null;
	
	public ListGames(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if (args.length != 1)
		{
			new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
			new MessageHandler().sendMessage(sender,"Correct usage: /bw listGames","ERROR");
		}
		else
		{
			// With no active games only this one line is sent, so the separator banner never
			// appears.
			if (bw.getNumberOfGames() == 0)
			{
				new MessageHandler().sendMessage(sender,"There are no active games!");
			}
			else
			{
				new MessageHandler().sendMessage(sender,"-----------------------------------------------------",
						"SPECIAL");
				
				//Number of Games
				new MessageHandler().sendMessage(sender,"Active Games: "+bw.getNumberOfGames());
				
				//Number of players
				int NumberOfPlayers = 0;
				// This first pass only totals the players; the per-arena lines come from a second
				// pass over the same slots, which also skips inactive ones.
				for (int i = 0;i < bw.MaxNumberOfGames;i++)
				{
					if (bw.Games[i].isActive())
					{
						NumberOfPlayers += bw.Games[i].Players.size();
					}
				}
				new MessageHandler().sendMessage(sender,"Number of Players in Games: "+NumberOfPlayers);
				
				//Each game
				for (int i = 0;i < bw.MaxNumberOfGames;i++)
				{
					if (bw.Games[i].isActive())
					{
						// The printed arena number is the array index i, so the first slot shows
						// as 'Arena: 0'.
						new MessageHandler().sendMessage
						(sender,"Arena: "+i+", Players: "+bw.Games[i].Players.size()+
								", Game Type: "+bw.Games[i].GameType);
					}
				}
				
				new MessageHandler().sendMessage(sender,"-----------------------------------------------------",
						"SPECIAL");
			}
		}
	}
}
