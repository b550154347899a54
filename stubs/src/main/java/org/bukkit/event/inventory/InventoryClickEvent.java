// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final HumanEntity whoClicked;
	private final int slot;

	public InventoryClickEvent(HumanEntity whoClicked, int slot) {
		this.whoClicked = whoClicked;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public int getSlot() {
		return slot;
	}
}
