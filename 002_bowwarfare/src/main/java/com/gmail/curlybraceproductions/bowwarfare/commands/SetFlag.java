/*
 * Records where a team's flag sits on an arena, taken from the operator's one-block WorldEdit
 * selection. The checks run in a fixed order and each one returns with its own error: argument
 * count, operator status, arena number, team name, WorldEdit present, a selection made, and a
 * selection of one block. Only when all of them pass are the block's x, y and z and a 'set' marker
 * written under 'arenas.<Arena>.flags.<team>', followed by a config save.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.lobby.WorldEdit;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.bukkit.selections.Selection;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetFlag
{
	private BowWarfare bw = null;
	
	public SetFlag(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (args.length != 3)
			{
				new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(p,"Correct usage: /bw setFlag <Arena> <Team>","ERROR");
			}
			else
			{
				if (p.isOp() == false)
				{
					new MessageHandler().noPermissionMessage(p);
					return;
				}
				
				int Arena = 0;
				try
				{
					Arena = Integer.valueOf(args[1]);
				}
				catch (NumberFormatException e)
				{
					new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
					new MessageHandler().sendMessage(p,"Correct usage: /bw setFlag <Arena> <Team>","ERROR");
					return;
				}
				// Arenas are numbered from 1 to getNumberOf().
				if (Arena < 1 || Arena > new Arenas().getNumberOf())
				{
					new MessageHandler().sendMessage(p,"Arena #"+Arena+" does not exist!","ERROR");
					return;
				}	
				
				// Lower-casing lets 'RED' or 'Blue' match, and the lower-case form becomes part of
				// the config key.
				String Team = args[2].toLowerCase();
				
				if (Team.equals("red") == false && Team.equals("blue") == false)
				{
					new MessageHandler().sendMessage(p,"'"+Team+"' is not a valid team name!","ERROR");
					new MessageHandler().sendMessage(p,"Valid team names are 'red' and 'blue'","ERROR");
					return;
				}
				
				// The selection lookup below needs the WorldEdit plugin, so a null result stops
				// the command here with a request to install it.
				WorldEditPlugin worldEdit = new WorldEdit().getWorldEdit();
				if (worldEdit == null)
					{
						new MessageHandler().sendMessage(p,"Please install World Edit!","ERROR");
						return;
					}
				
				//Check WorldEdit Selection
				Selection selection = worldEdit.getSelection(p);

				if (selection == null)
					{
						new MessageHandler().sendMessage(p, "You must make a world edit selection first!","ERROR");
						return;
					}
				
				//Check that only one block is selected
				Vector min = selection.getNativeMinimumPoint();
				Vector max = selection.getNativeMaximumPoint();
				
				int x1 = (int) min.getX();
				int y1 = (int) min.getY();
				int z1 = (int) min.getZ();
				int x2 = (int) max.getX();
				int y2 = (int) max.getY();
				int z2 = (int) max.getZ();
				
				// The minimum and maximum corners match only when one block is selected. For
				// example, (10,64,-3) to (10,64,-3) passes, while (10,64,-3) to (11,64,-3) is
				// rejected.
				if (x1 != x2 || y1 != y2 || z1 != z2)
				{
					new MessageHandler().sendMessage(p, "You must only select one block!","ERROR");
					return;
				}
				
				// The world goes into the Location, but only the coordinates are saved, so the
				// stored flag position does not record which world it is in.
				Location l = new Location(selection.getWorld(),x1,y1,z1);
				
				bw.getConfig().set("arenas."+Arena+".flags."+Team+".x", l.getX());
				bw.getConfig().set("arenas."+Arena+".flags."+Team+".y", l.getY());
				bw.getConfig().set("arenas."+Arena+".flags."+Team+".z", l.getZ());
				bw.getConfig().set("arenas."+Arena+".flags."+Team+".set", true);
				bw.saveConfig();
				new MessageHandler().sendMessage(p,"Set the flag for the '"+Team+"' team on arena #"+Arena+"!");
			}
		}
		else
		{
			new MessageHandler().sendMessage(sender,
					"Only players can send the '/bw setFlag <Arena> <Team>' command!",
					"ERROR");
		}
	}
}
