/*
 * Relays a team-only chat message for a player inside a TDM, CTF or INF game. The words after the
 * subcommand are joined and sent to every member of one of the game's team lists: RedTeam if the
 * sender is in it, otherwise BlueTeam. In INF games players in RedTeam are refused, so there the
 * message always goes to BlueTeam.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeamChat
{
	
	public TeamChat(CommandSender sender, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			BowWarfare bw = BowWarfare.getInstance();
			
			int Arena = bw.getArena(p);
			
			if (Arena != -1)
			{
				String GameType = bw.Games[Arena].GameType;
				
				if (GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF"))
				{
					// args[0] is the subcommand, so a length of 1 means no message text was given.
					if (args.length != 1)
					{
						if(GameType.equals("INF"))
						{
							if(!bw.Games[Arena].RedTeam.contains(p))
							{
								String Message = "";
								
								// Each word gets a trailing space, so "/bw tc hi all" yields "hi
								// all " with one space left at the end.
								for (int a = 1; a < args.length; a++)
								{
									Message = Message + args[a] + " ";
								}
								
								if(bw.Games[Arena].RedTeam.contains(p))
								{
									for(Player player : bw.Games[Arena].RedTeam)
									{
										new MessageHandler().sendMessage(player, ChatColor.RED + "[TeamChat] " + p.getName() + " " + ChatColor.RESET + Message);
									}
								}
								else
								{
									for(Player player : bw.Games[Arena].BlueTeam)
									{
										new MessageHandler().sendMessage(player, ChatColor.BLUE + "[TeamChat] " + p.getName() + " " + ChatColor.RESET + Message);
									}
								}
							}
							else
							{
								new MessageHandler().sendMessage(p, "Only zombies can team chat!", "ERROR");
							}
						}
						else
						{
							String Message = "";
							
							for (int a = 1; a < args.length; a++)
							{
								Message = Message + args[a] + " ";
							}
							
							// Membership in RedTeam decides both the colour and the audience; any
							// sender not in it is treated as blue.
							if(bw.Games[Arena].RedTeam.contains(p))
							{
								for(Player player : bw.Games[Arena].RedTeam)
								{
									new MessageHandler().sendMessage(player, ChatColor.RED + "[TeamChat] " + p.getName() + " " + ChatColor.RESET + Message);
								}
							}
							else
							{
								for(Player player : bw.Games[Arena].BlueTeam)
								{
									new MessageHandler().sendMessage(player, ChatColor.BLUE + "[TeamChat] " + p.getName() + " " + ChatColor.RESET + Message);
								}
							}
						}
					}
					else
					{
						new MessageHandler().sendMessage(p, "Cannot send a blank message!", "ERROR");	
					}
				}
				else
				{
					new MessageHandler().sendMessage(p, "You cannot team chat on '" + GameType + "'", "ERROR");
				}
			}
			else
			{
				new MessageHandler().sendMessage(p, "Not in game!", "ERROR");
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender, "Only players can send this command!", "ERROR");
		}
	}
	
} // Close TeamChat.java
