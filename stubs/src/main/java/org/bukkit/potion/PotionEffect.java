// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		// Duration and amplifier are dropped here, unlike Bukkit, which keeps both.
		this.type = type;
	}

	public PotionEffectType getType() {
		return type;
	}
}
