/*
 * Handles '/bw flipLobbyWall' for ops and the console. It toggles the config value wall.flip
 * between 'left_to_right' and 'right_to_left', saves it, and then updates the lobby wall.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbyWall;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlipLobbyWall {

	private BowWarfare bw = null;

	public FlipLobbyWall(CommandSender sender, String[] args) {

		bw = BowWarfare.getInstance();

		if (args.length != 1) {

			new MessageHandler().sendMessage(sender, "Incorrect usage!", "ERROR");
			new MessageHandler().sendMessage(sender, "Correct usage: /bw flipLobbyWall", "ERROR");

			return;

		}

		if (sender instanceof Player) {

			Player p = (Player) sender;

			if (!p.isOp()) {

				new MessageHandler().noPermissionMessage(p);

				return;

			}

		}

		String Current = bw.getConfig().getString("wall.flip");
		
		// A missing value is treated as right_to_left, so the first flip stores left_to_right.
		if (Current == null) {
			
			Current = "right_to_left";
			
		}
		
		// Only an exact 'left_to_right' flips back; any other stored text becomes left_to_right.
		if (Current.equals("left_to_right")) {
			
			Current = "right_to_left";
			
		} else {

			Current = "left_to_right";
			
		}
		
		bw.getConfig().set("wall.flip", Current);
		
		bw.saveConfig();
		
		// Runs only after the new direction has been stored and saved.
		new LobbyWall().update();

	}

}
