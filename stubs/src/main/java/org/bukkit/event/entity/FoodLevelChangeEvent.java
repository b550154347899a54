// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private final HumanEntity entity;
	private final int foodLevel;

	public FoodLevelChangeEvent(HumanEntity entity, int foodLevel) {
		this.entity = entity;
		this.foodLevel = foodLevel;
	}

	public HumanEntity getEntity() {
		return entity;
	}

	public int getFoodLevel() {
		return foodLevel;
	}
}
