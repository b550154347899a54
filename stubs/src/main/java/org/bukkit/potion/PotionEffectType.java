// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.potion;

public final class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
	public static final PotionEffectType JUMP = new PotionEffectType("JUMP");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
