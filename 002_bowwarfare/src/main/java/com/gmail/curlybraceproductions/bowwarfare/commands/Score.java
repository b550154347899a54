/*
 * Shows the calling player the scoreboard of the game they are in. The plugin's arena lookup gives
 * the game, and -1 means the player is not in one; the game type then picks the layout. FFA lists
 * each player's kills and deaths in list order, with the caller's own line in red. TDM, CTF and
 * INF show the red and blue team scores, add capture counts for CTF only, and list both rosters
 * with the caller's own team first.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Score
{
	private BowWarfare bw = null;
	
	public Score(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (args.length != 1)
			{
				new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw score","ERROR");
			}
			else
			{
				int Arena = bw.getArena(p);
				
				if (Arena == -1)
				{
					new MessageHandler().sendMessage(p,"Not in game!","ERROR");
				}
				else
				{
					new MessageHandler().sendMessage(sender,"-----------------------------------------------------",
							"SPECIAL");
					
					// A game type other than the four named here prints only the two separator
					// lines.
					if (bw.Games[Arena].GameType.equals("FFA"))
					{
						for (int i = 0;i < bw.Games[Arena].Players.size();i++)
						{
							Player x = bw.Games[Arena].Players.get(i);
							
							// This compares object references. The caller's line is sent with
							// p.sendMessage rather than through the message handler, with the name
							// coloured red.
							if (x == p)
							{
								p.sendMessage(ChatColor.RED+x.getName()+" "+ChatColor.WHITE+
								bw.Games[Arena].Kills.get(x)+" - "+bw.Games[Arena].Deaths.get(x));
							}
							else
							{
								new MessageHandler().sendMessage(p,x.getName()+" "+
										bw.Games[Arena].Kills.get(x)+" - "+bw.Games[Arena].Deaths.get(x));
							}
						}
					}
					else if (bw.Games[Arena].GameType.equals("TDM") ||
							bw.Games[Arena].GameType.equals("CTF") ||
							bw.Games[Arena].GameType.equals("INF"))
					{
						// Example: red 12 and blue 9 print as 'Score: 12 9', with each number in
						// its team colour.
						new MessageHandler().sendMessage(p,"Score: "+ChatColor.RED+bw.Games[Arena].RedScore+
								ChatColor.BLUE+" "+bw.Games[Arena].BlueScore);
						
						if (bw.Games[Arena].GameType.equals("CTF"))
						{
							new MessageHandler().sendMessage(p,"Captures: "+ChatColor.RED+
									bw.Games[Arena].RedCaptures+ChatColor.BLUE+" "+bw.Games[Arena].BlueCaptures);
						}
						
						new MessageHandler().sendMessage(p,"");
						
						// Membership of the red list decides the order, so anyone not in it sees
						// the blue roster first.
						if (bw.Games[Arena].RedTeam.contains(p))
						{
							for (int i = 0;i < bw.Games[Arena].RedTeam.size();i++)
							{
								Player x = bw.Games[Arena].RedTeam.get(i);
								new MessageHandler().sendMessage(p,ChatColor.RED+x.getName()+" "+
									bw.Games[Arena].Kills.get(x)+" - "+bw.Games[Arena].Deaths.get(x));
							}
							p.sendMessage("");
							for (int i = 0;i < bw.Games[Arena].BlueTeam.size();i++)
							{
								Player x = bw.Games[Arena].BlueTeam.get(i);
								new MessageHandler().sendMessage(p,ChatColor.BLUE+x.getName()+" "+
									bw.Games[Arena].Kills.get(x)+" - "+bw.Games[Arena].Deaths.get(x));
							}
						}
						else
						{
							for (int i = 0;i < bw.Games[Arena].BlueTeam.size();i++)
							{
								Player x = bw.Games[Arena].BlueTeam.get(i);
								new MessageHandler().sendMessage(p,ChatColor.BLUE+x.getName()+" "+
									bw.Games[Arena].Kills.get(x)+" - "+bw.Games[Arena].Deaths.get(x));
							}
							p.sendMessage("");
							for (int i = 0;i < bw.Games[Arena].RedTeam.size();i++)
							{
								Player x = bw.Games[Arena].RedTeam.get(i);
								new MessageHandler().sendMessage(p,ChatColor.RED+x.getName()+" "+
										bw.Games[Arena].Kills.get(x)+" - "+bw.Games[Arena].Deaths.get(x));
							}
						}
					}
					
					new MessageHandler().sendMessage(sender,"-----------------------------------------------------",
							"SPECIAL");
				}
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender,
					"Only players can send the '/bw score' command!",
					"ERROR");
		}
	}
}
