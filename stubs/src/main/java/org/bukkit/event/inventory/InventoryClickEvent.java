// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;

	public InventoryClickEvent(HumanEntity whoClicked) {
		this.whoClicked = whoClicked;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}
}
