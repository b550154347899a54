// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.enchantments;

public final class Enchantment {
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");
	public static final Enchantment DURABILITY = new Enchantment("DURABILITY");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
