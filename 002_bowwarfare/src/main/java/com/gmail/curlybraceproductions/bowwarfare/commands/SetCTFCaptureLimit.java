/*
 * Changes the CTF capture limit stored under 'ctf.captureLimit' in the plugin config, saves the
 * config and announces the new value to the whole server. Console senders skip the operator check,
 * but players must be operators. Only a whole number from 1 to 15 that differs from the stored
 * value is written.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCTFCaptureLimit
{
	public SetCTFCaptureLimit(CommandSender sender, String[] args)
	{
		BowWarfare bw = BowWarfare.getInstance();
		
		if (args.length != 2)
		{
			new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
			new MessageHandler().sendMessage(sender,"Correct usage: /bw setCTFCaptureLimit <1-15>","ERROR");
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
			
			// Input that is not a number, such as 'ten', throws here and gets the usage message.
			// Numbers out of range, such as 0 or 20, parse fine but are rejected below with the
			// same message.
			int Amount = 0;
			
			try
			{
				Amount = Integer.parseInt(args[1]);
			}
			catch(NumberFormatException e)
			{
				new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(sender,"Correct usage: /bw setCTFCaptureLimit <1-15>","ERROR");
				return;
			}
			
			if (Amount > 0 && Amount <= 15)
			{
				// Setting the value already stored is reported as an error, and nothing is saved
				// or broadcast.
				if (bw.getConfig().getInt("ctf.captureLimit") == Amount)
				{
					new MessageHandler().sendMessage(sender,"The CTF capture limit is already "+Amount+"!","ERROR");
					return;
				}
			
				bw.getConfig().set("ctf.captureLimit", Amount);
				bw.saveConfig();
				new MessageHandler().sendMessage(sender,"Set the CTF capture limit to "+Amount+"!");
				
				bw.broadcastMessage(ChatColor.BLACK+"[" + ChatColor.DARK_RED+"BowWarfare" + ChatColor.BLACK +"] " +
						bw.SpecialColor+"CTF Capture Limit Changed to "+Amount+"!");
			}
			else
			{
				new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
				new MessageHandler().sendMessage(sender,"Correct usage: /bw setCTFCaptureLimit <1-15>","ERROR");
			}
		}
	}
}
