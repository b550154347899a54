package com.gmail.curlybraceproductions.bowwarfare;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageHandler
{
	/**
	 * Sends a message to the sender.
	 * @param sender - a Player or any other CommandSender
	 * @param Message - The message to send
	 */
	public void sendMessage(CommandSender sender, String Message)
	{
		sendMessage(sender, Message, "NORMAL");
	}
	
	/**
	 * Sends a message to the sender.
	 * @param sender - a Player or any other CommandSender
	 * @param Message - The message to send
	 * @param Type - ERROR, NORMAL, SPECIAL or ASIS; anything else sends nothing
	 */
	public void sendMessage(CommandSender sender, String Message, String Type)
	{
		String Temp = "";
		
		if(sender instanceof Player)
		{
			// Players get only a colour prefix; other senders such as the console also get a "[Bow
			// Warfare]" tag.
			if(Type.equals("ERROR"))
				Temp = Temp + ChatColor.DARK_GRAY + "ERROR " + ChatColor.RED;
			else if(Type.equals("SPECIAL"))
				Temp = Temp + ChatColor.AQUA;
			else if(Type.equals("NORMAL"))
				Temp = Temp + ChatColor.GREEN;
			else if(Type.equals("ASIS"))
				;
			else
				return;
		}
		else
		{
			if(Type.equals("ERROR"))
				Temp = Temp + ChatColor.RED +  "[" + ChatColor.YELLOW + "Bow Warfare" + ChatColor.RED + "] [" + ChatColor.YELLOW + "ERROR" + ChatColor.RED + "] " + ChatColor.RED;
			else if(Type.equals("SPECIAL"))
				Temp = Temp + ChatColor.RED + "[" + ChatColor.YELLOW + "Bow Warfare" + ChatColor.RED + "] " + ChatColor.AQUA;
			else if(Type.equals("NORMAL"))
				Temp = Temp + ChatColor.RED +  "[" + ChatColor.YELLOW + "Bow Warfare" + ChatColor.RED + "] " + ChatColor.GREEN;
			else if(Type.equals("ASIS"))
				Temp = Temp + ChatColor.RED +  "[" + ChatColor.YELLOW + "Bow Warfare" + ChatColor.RED + "] ";
			else
				return;
		}
		
		Temp = Temp + Message;
		sender.sendMessage(Temp);
	}
	
	public void noPermissionMessage(Player p)
	{
		sendMessage(p, "You do not have access to perform this action!", "ERROR");
	}
}
