/*
 * Flips the boolean config flag "weatherChangeAllowed", saves the config so the change persists,
 * then reports the new state. Players must be operators, while the console may always use it. Only
 * the bare subcommand is accepted.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleAllowWeatherChange
{
	private BowWarfare bw = null;
	
	public ToggleAllowWeatherChange(CommandSender sender, String[] args)
	{
		bw = BowWarfare.getInstance();
		
		if(args.length == 1)
		{
			if(sender instanceof Player)
			{
				Player p = (Player) sender;
				
				if(!p.isOp())
				{
					new MessageHandler().noPermissionMessage(p);
					return;
				}
			}
			
			// A missing key reads as false, so the first toggle on a fresh config turns weather
			// change on.
			boolean current = bw.getConfig().getBoolean("weatherChangeAllowed");
			
			current = !current; // toggle
			
			bw.getConfig().set("weatherChangeAllowed", current);
			
			bw.saveConfig();
			
			if (current) { new MessageHandler().sendMessage(sender, "Weather can now be changed"); }
			else { new MessageHandler().sendMessage(sender, "Weather change is now disabled"); }
		}
		else
		{
			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw toggleAllowWeatherChange", "ERROR");
		}
	}
}
