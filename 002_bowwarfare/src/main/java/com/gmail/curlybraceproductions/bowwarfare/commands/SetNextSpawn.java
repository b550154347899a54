/*
 * Adds the next spawn point for an arena and game type, passing the operator's player to
 * SpawnPoint.setNext, which stores it. FFA takes no team, while TDM, CTF and INF take one, and the
 * shorthand TEAM sets the TDM, CTF and INF spawns in one command. The arena number and game type
 * are checked here, but the team value is passed on as typed, only lower-cased.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.SpawnPoint;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetNextSpawn
{
	public SetNextSpawn(CommandSender sender, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			// Three arguments fit FFA and four fit the team modes. Mismatched combinations are
			// rejected further down, once the game type is known.
			if (args.length != 3 && args.length != 4)
			{
				new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw setNextSpawn <Arena> <GameType>","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw setNextSpawn <Arena> <GameType> <Team>",
						"ERROR");
			}
			else
			{
				if (p.isOp() == false)
				{
					new MessageHandler().noPermissionMessage(p);
				}
				else
				{
					int Arena = 0;
					try
					{
						Arena = Integer.valueOf(args[1]);
					}
					catch (NumberFormatException e)
					{
						new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
						new MessageHandler().sendMessage(p,"Correct usage: /bw setNextSpawn <Arena> <GameType>","ERROR");
						return;
					}
					
					// As in setFlag, arenas are numbered from 1 to getNumberOf().
					if (Arena < 1 || Arena > new Arenas().getNumberOf())
					{
						new MessageHandler().sendMessage(p,"Arena #"+Arena+" does not exist!","ERROR");
						return;
					}
					
					// Upper-casing makes 'ffa' and 'Ctf' valid game types.
					String GameType = args[2].toUpperCase();
					if (GameType.equals("FFA") == false &&
							GameType.equals("TDM") == false &&
							GameType.equals("CTF") == false &&
							GameType.equals("INF") == false &&
							GameType.equals("TEAM") == false)
					{
						new MessageHandler().sendMessage(p,"'"+GameType+"' is an unknown game type",
								"ERROR");
						new MessageHandler().sendMessage(p,
								"Valid game types are 'FFA' 'TDM' 'CTF' and 'INF' (Type 'TEAM' for 'TDM' 'CTF' & 'INF')",
								"ERROR");
						return;
					}
					
					// With three arguments only FFA is accepted, and a team mode given without a
					// team gets an error.
					if (args.length == 3)
					{
						if (GameType.equals("FFA"))
						{
							new SpawnPoint().setNext
							(p,Arena,GameType);
						}
						else
						{
							new MessageHandler().sendMessage(p,
									"You must specify a team for "+GameType+"!",
									"ERROR");
						}
					}
					else
					{
						if (GameType.equals("TDM") || GameType.equals("CTF"))
						{
							String Team = args[3].toLowerCase();
							new SpawnPoint().setNext
							(p,Arena,GameType,Team);
						}
						else if (GameType.equals("INF"))
						{
							String Team = args[3].toLowerCase();
							new SpawnPoint().setNext
							(p,Arena,GameType,Team);
						}
						else if (GameType.equals("TEAM"))
						{
							String Team = args[3].toLowerCase();
							
							// Example: '/bw setNextSpawn 2 team blue' adds a blue spawn for TDM
							// and for CTF on arena 2, then a zombies spawn for INF.
							new SpawnPoint().setNext(p, Arena, "TDM",Team);
							new SpawnPoint().setNext(p, Arena, "CTF",Team);
							
							// Red maps to humans, and every other team value, not just blue, maps
							// to zombies.
							if (Team.equals("red"))
							{
								Team = "humans";
							}
							else
							{
								Team = "zombies";
							}
							
							new SpawnPoint().setNext(p, Arena, "INF",Team);
						}
						else
						{
							new MessageHandler().sendMessage(p,
									"You cannot specify a team for FFA!",
									"ERROR");
						}
					}
				}
			}
		}
	}
}
