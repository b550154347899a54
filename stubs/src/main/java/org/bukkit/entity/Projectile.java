// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.ProjectileHitEvent;

/** A projectile in flight, spawned into its shooter's world. */
public class Projectile extends Entity {
	private final Entity shooter;

	public Projectile(Location location, Entity shooter) {
		super(location);
		this.shooter = shooter;
		getWorld().getEntities().add(this);
	}

	public Entity getShooter() {
		return shooter;
	}

	/** Host side: the projectile strikes a player for the given damage, then lands. */
	public void hit(Player target, double damage) {
		target.damage(new EntityDamageByEntityEvent(this, target, DamageCause.PROJECTILE, damage));
		land();
	}

	/** Host side: the projectile lands. */
	public void land() {
		Bukkit.getServer().getPluginManager().callEvent(new ProjectileHitEvent(this));
	}
}
