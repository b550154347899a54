/*
 * Holds players of an INF arena in place until its status is IN GAME. The first move records the
 * player's position as an anchor in a static map shared by all instances, and a later move into
 * another block column teleports the player back to that column's centre. clear drops the anchor,
 * so the next such move sets a new one.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class PlayerMove implements Listener {

	private BowWarfare bw = null;
	private static HashMap<Player, Vector> Locations = new HashMap<Player, Vector>(); 
	
		
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		
		Player p = e.getPlayer(); 
		
		bw = BowWarfare.getInstance();
		
		int Arena = bw.getArena(p);
		if (Arena != -1) {
			if (bw.Games[Arena].GameType.equals("INF") && !bw.Games[Arena].Status.equals("IN GAME")) {
				Location l = p.getLocation();
				if (Locations.get(p) == null)
					Locations.put(p, l.toVector());
				Vector v = Locations.get(p);
				// Only the X and Z block coordinates are compared, so jumping or falling within
				// the column passes; for example, an anchor at block 10,5 snaps the player to
				// 10.5,5.5, while Y and facing stay as they are.
				if ((l.getBlockX() != v.getBlockX()) || (l.getBlockZ() != v.getBlockZ())) {
					l.setX(v.getBlockX() + .5);
					l.setZ(v.getBlockZ() + .5);
					l.setPitch(l.getPitch());
					l.setYaw(l.getYaw());
					p.teleport(l);
				}
			}
		}
	}
	
	public void clear(Player p) {
		// Removing the entry makes the next move record a fresh anchor.
		Locations.remove(p);
	}
	
}
