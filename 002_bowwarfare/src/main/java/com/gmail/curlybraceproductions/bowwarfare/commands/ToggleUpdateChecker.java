/*
 * Toggles update checking, stored as the integer "updateChecker" in the config with 1 for enabled
 * and -1 for disabled, and saves the config at once. Players must be operators; console senders
 * always pass, and extra arguments are ignored.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleUpdateChecker
{
	
	public ToggleUpdateChecker(CommandSender sender, String[] args)
	{
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			if (!p.isOp())
			{
				new MessageHandler().noPermissionMessage(p);
				return;
			}
		}
		
		BowWarfare bw = BowWarfare.getInstance();
		
		int Current = bw.getConfig().getInt("updateChecker");
		
		// Any value other than 1, such as a missing key read as 0, counts as disabled and is
		// switched to 1.
		if (Current == 1)
		{
			Current = -1;
			new MessageHandler().sendMessage(sender, "Disabled update checking!");
		}
		else
		{
			Current = 1;
			new MessageHandler().sendMessage(sender, "Enabled update checking!");
		}
		
		bw.getConfig().set("updateChecker", Current);
		
		bw.saveConfig();
	}
	
} // Close ToggleUpdateChecker.java
