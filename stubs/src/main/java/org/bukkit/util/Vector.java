// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.util;

/**
 * Without equals, vectors compare by identity, unlike Bukkit's, which compares coordinates.
 */
public class Vector implements Cloneable {
	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Vector multiply(Vector other) {
		x *= other.x;
		y *= other.y;
		z *= other.z;
		return this;
	}

	public Vector multiply(double factor) {
		return multiply(new Vector(factor, factor, factor));
	}

	@Override
	public Vector clone() {
		return new Vector(x, y, z);
	}
}
