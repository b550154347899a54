/*
 * Prints a fixed reference card for the /bw subcommand named in args[1]: its usage line, whether
 * op is needed, whether the console may send it, and what it does. Names are matched
 * case-insensitively down one if-else chain. An unknown name gets an error that points to /bw
 * instead. The text is literal strings kept apart from the command classes, so a change to a
 * command's usage or sender rules has to be copied here by hand.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.command.CommandSender;

public class Help {

	/**
	 * All the work happens in the constructor, so creating the object is the call, and nothing is
	 * kept afterwards.
	 */
	public Help(CommandSender sender, String[] args, BowWarfare bw) {
		// args[1] is the command to describe. Any other argument count, such as "/bw help" alone
		// or "/bw help join x", prints usage and returns before either separator line is sent.
		if (args.length != 2) {
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw help <Command>");
			return;
		}
		// This is the opening separator. The closing one after the chain is sent for known and
		// unknown names alike.
		sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
		// equalsIgnoreCase lets "ENABLE" or "Enable" match too. Every branch sends the same four
		// lines in the same order: command, op, console, function.
		if (args[1].equalsIgnoreCase("enable")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw enable");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Enables Bow Warfare");
		} else if (args[1].equalsIgnoreCase("disable")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw disable");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Disables Bow Warfare");
		} else if (args[1].equalsIgnoreCase("setLobbySpawn")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw setLobbySpawn");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Sets the Bow Warfare lobby spawn");
		} else if (args[1].equalsIgnoreCase("setLobbyWall")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw setLobbyWall");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Sets the Bow Warfare lobby wall");
		} else if (args[1].equalsIgnoreCase("flipLobbyWall")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw flipLobbyWall");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Flips the direction of the lobby wall");
		} else if (args[1].equalsIgnoreCase("createArena")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw createArena");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Crates a new arena in your current world");
		} else if (args[1].equalsIgnoreCase("deleteLastArena")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw deleteLastArena");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Deletes the last created arena");
		} else if (args[1].equalsIgnoreCase("deleteAllArenas")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw deleteAllArenas");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Deletes all created arenas");
		} else if (args[1].equalsIgnoreCase("setNextSpawn")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw setNextSpawn <Arena> <GameType>");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Sets the next spawn point for an arena and game type");
		} else if (args[1].equalsIgnoreCase("deleteLastSpawn")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw deleteLastSpawn <Arena> <GameType>");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Deletes the last set spawn point for an arena and game type");
		} else if (args[1].equalsIgnoreCase("deleteAllSpawns")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw deleteAllSpawns");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Deletes all spawns for an arena and game type");
		} else if (args[1].equalsIgnoreCase("setFlag")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw setFlag <Arena> <Team>");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Sets a flag's location as your current location");
		} else if (args[1].equalsIgnoreCase("shutDownGame")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw shutDownGame");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Shuts down the Bow Warfare game in a the specified arena");
		} else if (args[1].equalsIgnoreCase("shutDownAllGames")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw shutDownAllGames");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Shuts down all Bow Warfare games in all arenas");
		} else if (args[1].equalsIgnoreCase("createGame")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw createGame <Arena> <GameType>");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Creates a game of the specified game type in the specified arena");
		} else if (args[1].equalsIgnoreCase("join")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw join");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Makes you join the Bow Warfare game in the specified arena");
		} else if (args[1].equalsIgnoreCase("leave")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw leave");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Makes you leave your current Bow Warfare game");
		} else if (args[1].equalsIgnoreCase("listGames")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw listGames");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Lists information on all active Bow Warfare games");
		} else if (args[1].equalsIgnoreCase("spawn")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw spawn");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Teleports you to the Bow Warfare lobby spawn");
		} else if (args[1].equalsIgnoreCase("list")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw list");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Displays all players in your current Bow Warfare game");
		} else if (args[1].equalsIgnoreCase("score")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw score");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Displays the score of all players in your current Bow Warfare game");
		} else if (args[1].equalsIgnoreCase("stats")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw stats");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Displays stats on the specified player");
		} else if (args[1].equalsIgnoreCase("compareStats")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw compareStats <Player>");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: no");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Compares your own stats against another player's stats");
		} else if (args[1].equalsIgnoreCase("topPlayers")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw topPlayers");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Displayes the top ten ranked players on your server");
		} else if (args[1].equalsIgnoreCase("help")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw help <Command>");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Displays more information about  the specified command");
		} else if (args[1].equalsIgnoreCase("info")) {
			sender.sendMessage(BowWarfare.GoodColor + "Command: /bw info");
			sender.sendMessage(BowWarfare.GoodColor + "OP Required: no");
			sender.sendMessage(BowWarfare.GoodColor + "Can be sent by console: yes");
			sender.sendMessage(BowWarfare.GoodColor + "Function: Displays information about Bow Warfare");
		} else {
			sender.sendMessage(BowWarfare.BadColor + "'" + args[1] + "' is an unknown Bow Warfare command!");
			sender.sendMessage(BowWarfare.BadColor + "For a list of valid Bow Warfare commands type: /bw");
		}

		// This closing separator follows every branch, including the unknown-name one, so the
		// output is always framed once past the argument check.
		sender.sendMessage(BowWarfare.SpecialColor + "--------------------------------------");
		return;
	}

}
