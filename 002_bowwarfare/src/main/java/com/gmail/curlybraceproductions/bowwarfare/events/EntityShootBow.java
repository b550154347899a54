/*
 * Strengthens shots from players in an arena: each shot resets the bow's durability and scales the
 * arrow's velocity tenfold on every axis, while shots by anyone else are left unchanged.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.util.Vector;

public class EntityShootBow implements Listener {
	private BowWarfare bw = null;
	public EntityShootBow() {
		bw = BowWarfare.getInstance();
	}
	@EventHandler
	public void onEntityShootBow(EntityShootBowEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (bw.getArena(p) == -1) {
				return;
			}
			e.getBow().setDurability((short) 0);
			Vector vector = e.getProjectile().getVelocity();
			// Component-wise multiply, so a velocity of (1, 0.5, 2) becomes (10, 5, 20).
			vector.multiply(new Vector(10, 10, 10));
			e.getProjectile().setVelocity(vector);
		}
	}
}
