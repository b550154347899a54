// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.potion;

public final class PotionEffectType {
	public static final PotionEffectType SPEED = new PotionEffectType();
	public static final PotionEffectType JUMP = new PotionEffectType();

	private PotionEffectType() {
	}
}
