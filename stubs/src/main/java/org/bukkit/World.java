// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** A world keeps its blocks by whole position and the entities spawned in it. */
public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z));
	}

	/**
	 * This gives the live list that Projectile and Entity.remove edit, where Bukkit returns a
	 * copy.
	 */
	public List<Entity> getEntities() {
		return entities;
	}
}
