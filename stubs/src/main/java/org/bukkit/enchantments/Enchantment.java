// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.enchantments;

public final class Enchantment {
	public static final Enchantment ARROW_INFINITE = new Enchantment();
	public static final Enchantment DURABILITY = new Enchantment();

	private Enchantment() {
	}
}
