package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityShootBowEvent;

/**
 * Only players in a game are affected. Arrows from mobs, or from players outside games, keep their
 * normal speed.
 */
public class EntityShootBow implements Listener
{
	@EventHandler
	public void onEntityShootBow(EntityShootBowEvent e)
	{
		// In an arena the bow never wears out and the arrow flies ten times as fast.
		if (e.getEntity() instanceof Player && BowWarfare.getArena((Player)e.getEntity()) != -1)
		{
			e.getBow().setDurability((short)0);
			// Example: a shot leaving at 3 blocks per tick along z flies on at 30.
			e.getProjectile().setVelocity(e.getProjectile().getVelocity().multiply(10));
		}
	}
}
