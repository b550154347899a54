/*
 * Handles '/bw createGame <Arena> <GameType>' for players only. It parses the arena number, checks
 * it against the arena count and the shared Games array, and refuses an arena whose game is
 * active. It then validates the game type and asks that arena's game object to create the game.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateGame {

	private BowWarfare bw = null;
	
	public CreateGame(CommandSender sender, String[] args) {
		
		bw = BowWarfare.getInstance();

		if (!(sender instanceof Player)) {
			
			new MessageHandler().sendMessage(sender, "Only players can send the '/bw createGame <Arena> <GameType>' command!", "ERROR");
			
			return;
			
		}
		
		Player p = (Player) sender;
		
		// Fewer than three arguments is rejected; any arguments after the game type are ignored.
		if (args.length < 3) {

			new MessageHandler().sendMessage(p, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(p, "Correct usage: /bw createGame <Arena> <GameType>", "ERROR");

			return;
			
		}

		int Arena = 0;

		try {

			// Integer.valueOf throws NumberFormatException for text such as 'one' or '2.5', which
			// leads to the usage message.
			Arena = Integer.valueOf(args[1]);

		} catch (NumberFormatException e) {

			new MessageHandler().sendMessage(p, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(p, "Correct usage: /bw createGame <Arena> <GameType>", "ERROR");

			return;

		}

		// The number indexes bw.Games directly, so it must also lie within the array.
		if (Arena < 0 || Arena > new Arenas().getNumberOf() || Arena >= bw.Games.length) {
			
			new MessageHandler().sendMessage(p, "Arena #" + Arena + " does not exist!", "ERROR");
			
			return;
			
		}
		
		// Checked before the game type, so a busy arena is reported even when the type is also
		// wrong.
		if (bw.Games[Arena].isActive()) {
			
			new MessageHandler().sendMessage(p, "Arena #" + Arena + " is already in use!", "ERROR");
			
			return;
			
		}
	
		// Upper-cased so 'ctf' and 'Ctf' both match; this form is what the error echoes and what
		// create receives.
		String GameType = args[2].toUpperCase();
		
		if (!GameType.equals("FFA") && !GameType.equals("TDM") && !GameType.equals("CTF") && !GameType.equals("INF")) {
			
			new MessageHandler().sendMessage(p, "'" + GameType + "' is not a valid game type!", "ERROR");
			new MessageHandler().sendMessage(p, "Valid game types are 'FFA' 'TDM' 'CTF' and 'INF'", "ERROR");
			
			return;
			
		}
		
		bw.Games[Arena].create(p, GameType);
		
	}

}
