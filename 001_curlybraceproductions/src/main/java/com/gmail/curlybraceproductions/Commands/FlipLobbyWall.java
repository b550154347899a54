/*
 * Toggles the lobby wall direction stored in the "wall.flip" config key between "left_to_right"
 * and "right_to_left". It saves the config, then rebuilds the wall through LobbyWall.update so the
 * new direction shows at once.
 */
package com.gmail.curlybraceproductions.Commands;

import com.gmail.curlybraceproductions.BowWarfare;
import com.gmail.curlybraceproductions.Lobby.LobbyWall;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlipLobbyWall {

	public FlipLobbyWall(CommandSender sender, String[] args, BowWarfare bw) {
		if (args.length != 1) {
			sender.sendMessage(BowWarfare.BadColor + "Incorrect usage!");
			sender.sendMessage(BowWarfare.BadColor + "Correct usage: /bw flipLobbyWall");
			return;
		}
		// Only players are checked for op, so the console can always flip the wall.
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (p.isOp() == false) {
				p.sendMessage(BowWarfare.BadColor + "You do not have access to this command!");
				return;
			}
		}
		String Current = bw.getConfig().getString("wall.flip");
		// An unset key counts as right_to_left, so the first flip writes left_to_right.
		if (Current == null) {
			Current = "right_to_left";
		}
		if (Current.equals("left_to_right")) {
			Current = "right_to_left";
		} else {
			Current = "left_to_right";
		}
		bw.getConfig().set("wall.flip", Current);
		bw.saveConfig();
		new LobbyWall(bw).update();
		return;
	}

}
