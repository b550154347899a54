// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
	private final HumanEntity entity;

	public FoodLevelChangeEvent(HumanEntity entity) {
		this.entity = entity;
	}

	public HumanEntity getEntity() {
		return entity;
	}
}
