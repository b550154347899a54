// Stand-in for the WorldEdit plug-in (see README.md), written from the plug-ins' calls.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** //pos1 and //pos2 mark the block a player stands in as the two corners of the player's selection. */
public class WorldEditPlugin extends JavaPlugin implements CommandExecutor {
	/**
	 * No permission is checked here, where WorldEdit requires worldedit.selection.pos for //pos1
	 * and //pos2.
	 */
	private final Map<String, Location[]> corners = new HashMap<>();

	@Override
	public void onEnable() {
		getCommand("/pos1").setExecutor(this);
		getCommand("/pos2").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		int corner = command.getName().equals("/pos1") ? 0 : 1;
		Location l = p.getLocation().getBlock().getLocation();
		corners.computeIfAbsent(p.getName(), name -> new Location[2])[corner] = l;
		p.sendMessage("Position " + (corner + 1) + " set to (" + (int) l.getX() + ", " + (int) l.getY() + ", " + (int) l.getZ() + ").");
		return true;
	}

	/** The player's selection once both corners are marked in one world, else null. */
	public Selection getSelection(Player p) {
		Location[] c = corners.get(p.getName());
		if (c == null || c[0] == null || c[1] == null || c[0].getWorld() != c[1].getWorld()) return null;
		Vector min = new Vector(Math.min(c[0].getX(), c[1].getX()), Math.min(c[0].getY(), c[1].getY()), Math.min(c[0].getZ(), c[1].getZ()));
		Vector max = new Vector(Math.max(c[0].getX(), c[1].getX()), Math.max(c[0].getY(), c[1].getY()), Math.max(c[0].getZ(), c[1].getZ()));
		return new Selection(c[0].getWorld(), min, max);
	}
}
