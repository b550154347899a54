/*
 * Prints the credits block (author, contact, chat handle and download location) between two
 * separator lines. It accepts only the bare "/bw info" and works for any sender, console included,
 * since there is no Player check.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;

public class Info {

	public Info(CommandSender sender, String[] args, BowWarfare bw) {
		// Any extra argument, such as "/bw info x", prints usage instead.
		if (args.length != 1) {
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw info");
			return;
		}
		sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
		sender.sendMessage(BowWarfare.SpecialColor + "Auther: Example_Author");
		sender.sendMessage(BowWarfare.SpecialColor + "Contact: www.video.example/ExampleChannel");
		sender.sendMessage(BowWarfare.SpecialColor + "Skype: example.author");
		sender.sendMessage(BowWarfare.SpecialColor + "Download: http://downloads.example/bow-warfare/");
		sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
		return;
	}

}
