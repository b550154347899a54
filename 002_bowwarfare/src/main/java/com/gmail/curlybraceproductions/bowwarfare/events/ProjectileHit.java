package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

/**
 * Arrows shot by players in an arena are removed once they land, so they do not pile up.
 */
public class ProjectileHit implements Listener {

	private BowWarfare bw = null; 
	
	/**
	 * The plug-in instance is fetched once, at construction, and reused for every hit.
	 */
	public ProjectileHit() {
		bw = BowWarfare.getInstance();
	}
	
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		
		// An arrow with no player shooter is never removed here, even if it lands inside an arena.
		if (e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player) {
			if (bw.getArena((Player) e.getEntity().getShooter()) != -1) {
				e.getEntity().remove();
			}
		}
		
	}
}
