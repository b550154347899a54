// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class HumanEntity extends Entity {
	public HumanEntity(Location location) {
		super(location);
	}
}
