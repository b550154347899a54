package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;

public class ProjectileHit implements Listener
{
	/**
	 * An arrow with no player shooter, such as one from a mob or dispenser, is never removed here.
	 */
	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e)
	{
		// Arrows shot in an arena are removed once they land, so they do not pile up.
		if (e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player)
			if (BowWarfare.getArena((Player)e.getEntity().getShooter()) != -1)
				e.getEntity().remove();
	}
}
