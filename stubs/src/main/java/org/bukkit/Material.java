// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit;

public enum Material {
	AIR(0), WOOL(35), SIGN_POST(63), WALL_SIGN(68), BOW(261), ARROW(262), DIAMOND_SWORD(276), DIAMOND_CHESTPLATE(311),
	DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
