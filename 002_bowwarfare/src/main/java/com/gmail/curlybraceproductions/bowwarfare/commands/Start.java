/*
 * Handles the command that starts an Infection game early, either for a player in their current
 * arena or for any sender naming an arena number. The constructor does all the work. It checks the
 * sender type and permission, then picks the target game from the shared Games array on the plugin
 * instance. It checks that the game's GameType is "INF" and calls start() only when Status is
 * "WAITING". Other states, a wrong game type or a bad argument count each end in an error message
 * to the sender.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Start
{
	
	private BowWarfare bw = null;
	
	/**
	 * args[0] is the subcommand itself, so a length of 1 means "/bw start" and a length of 2 means
	 * "/bw start <Arena>".
	 */
	public Start(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		// Players need the permission below; console senders skip the permission check and can
		// only use the numbered form.
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			if (p.hasPermission("bowwarfare.startgame"))
			{
				if(args.length == 1)
				{
					// getArena returns -1 when the player is in no game, which the else branch
					// further down reports.
					int Arena = bw.getArena(p);
					if(Arena != -1)
					{
						if(bw.Games[Arena].GameType.equals("INF"))
						{
							// Only a count of exactly one is refused here, and a lone player whose
							// name equals the compared string is let through.
							if(bw.Games[Arena].Players.size() == 1 && !bw.Games[Arena].Players.get(0).getName().equals("Sample_Tester_01"))
							{
								new MessageHandler().sendMessage(p, "Must have at least two players to start!", "ERROR");
							}
							else
							{
								// Any Status other than "WAITING" and "STARTING" is reported as
								// already started.
								if(bw.Games[Arena].Status.equals("WAITING"))
								{
									bw.Games[Arena].sendMessage(ChatColor.GREEN + p.getName() + bw.SpecialColor + " started the game!");
									bw.Games[Arena].start();
								}
								else
								{
									if(bw.Games[Arena].Status.equals("STARTING"))
									{
										new MessageHandler().sendMessage(p, "Game already starting!", "ERROR");
									}
									else
									{
										new MessageHandler().sendMessage(p, "Game already started!", "ERROR");
									}
								}
							}
						}
						else
						{
							new MessageHandler().sendMessage(p, "You must be in an Infection game!", "ERROR");
						}
					}
					else
					{
						new MessageHandler().sendMessage(p, "Not in game!", "ERROR");
					}
				}
				else if(args.length == 2)
				{
					int Arena = 0;
					try
					{
						// A non-numeric argument such as "abc" throws here; the usage is shown and
						// the method returns without touching any game.
						Arena = Integer.valueOf(args[1]);
					}
					catch (NumberFormatException e)
					{
						new MessageHandler().sendMessage(p, "Incorrect usage!", "ERROR");
						new MessageHandler().sendMessage(p, "Correct usage: /bw start <Arena>", "ERROR");
						return;
					}
					// The number indexes the Games array, so it must also lie within the array.
					if(Arena >= 0 && Arena <= new Arenas().getNumberOf() && Arena < bw.Games.length)
					{
						if(bw.Games[Arena].GameType.equals("INF"))
						{
							// Here the lone-player rule has no name exception.
							if(bw.Games[Arena].Players.size() < 2)
							{
								new MessageHandler().sendMessage(p, "Must have at least two players to start!", "ERROR");
							}
							else
							{
								if(bw.Games[Arena].Status.equals("WAITING"))
								{
									// Unlike the one-argument form, this announcement carries no
									// colour codes.
									bw.Games[Arena].sendMessage(p.getName() + " started the game!");
									bw.Games[Arena].start();
								}
								else
								{
									if(bw.Games[Arena].Status.equals("STARTING"))
									{
										new MessageHandler().sendMessage(p, "Game already starting on arena #" + Arena + "!", "ERROR");
									}
									else
									{
										new MessageHandler().sendMessage(p, "Game already started on arena #" + Arena + "!", "ERROR");
									}
								}
							}
						}
						else
						{
							new MessageHandler().sendMessage(p, "Arena #" + Arena + " is not hosting an Infection game!", "ERROR");
						}
					}
					else
					{
						new MessageHandler().sendMessage(p, "Arena #" + Arena + " does not exist!", "ERROR");
					}
				}
				else
				{
					new MessageHandler().sendMessage(p, "Incorrect usage!", "ERROR");
					new MessageHandler().sendMessage(p, "Correct usage: /bw start", "ERROR");
					new MessageHandler().sendMessage(p, "Correct usage: /bw start <Arena>", "ERROR");
				}	
			}
			else
			{
				new MessageHandler().noPermissionMessage(p);	
			}
		}
		else
		{
			// On the console path only the numbered form is accepted, and no minimum player count
			// is checked before start().
			if(args.length == 2)
			{
				int Arena = 0;
				try
				{
					Arena = Integer.valueOf(args[1]);
				}
				catch (NumberFormatException e)
				{
					new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
					new MessageHandler().sendMessage(sender, "Correct usage: /bw start <Arena>", "ERROR");
					return;
				}
				if(Arena >= 0 && Arena <= new Arenas().getNumberOf() && Arena < bw.Games.length)
				{
					if(bw.Games[Arena].GameType.equals("INF"))
					{
						if(bw.Games[Arena].Status.equals("WAITING"))
						{
							bw.Games[Arena].start();
						}
						else
						{
							if(bw.Games[Arena].Status.equals("STARTING"))
							{
								new MessageHandler().sendMessage(sender, "Game already starting on arena #" + Arena + "!", "ERROR");
							}
							else
							{
								new MessageHandler().sendMessage(sender, "Game already started on arena #" + Arena + "!", "ERROR");
							}
						}
					}
					else
					{
						new MessageHandler().sendMessage(sender, "Arena #" + Arena + " is not hosting an Infection game!", "ERROR");
					}
				}
				else
				{
					new MessageHandler().sendMessage(sender, "Arena #" + Arena + " does not exist!", "ERROR");
				}
			}
			else
			{
				new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
				new MessageHandler().sendMessage(sender, "Correct usage: /bw start <Arena>", "ERROR");
			}	
		}
	}
	
} // Close Start.java
