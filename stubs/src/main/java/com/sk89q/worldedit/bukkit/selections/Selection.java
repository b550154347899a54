// Stand-in for the WorldEdit plug-in (see README.md), written from the plug-ins' calls.
package com.sk89q.worldedit.bukkit.selections;

import com.sk89q.worldedit.Vector;

import org.bukkit.World;

/** The cuboid between two marked corners. */
public class Selection {
	private final World world;
	private final Vector minimum;
	private final Vector maximum;

	public Selection(World world, Vector minimum, Vector maximum) {
		this.world = world;
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public World getWorld() {
		return world;
	}

	public Vector getNativeMinimumPoint() {
		return minimum;
	}

	public Vector getNativeMaximumPoint() {
		return maximum;
	}
}
