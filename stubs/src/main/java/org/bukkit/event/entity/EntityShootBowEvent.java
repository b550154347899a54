// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends Event {
	private final Entity entity;
	private final ItemStack bow;
	private final Entity projectile;

	/**
	 * Unlike Bukkit's, keeps no bow force and cannot be cancelled.
	 */
	public EntityShootBowEvent(Entity shooter, ItemStack bow, Entity projectile) {
		this.entity = shooter;
		this.bow = bow;
		this.projectile = projectile;
	}

	public Entity getEntity() {
		return entity;
	}

	public ItemStack getBow() {
		return bow;
	}

	public Entity getProjectile() {
		return projectile;
	}
}
