// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	/**
	 * This stub's DamageCause has only four of Bukkit's causes; others, such as LAVA, are absent.
	 */
	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, VOID, FALL
	}

	private final Entity entity;
	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() {
		return entity;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
