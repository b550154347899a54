// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	private final World world;
	private final boolean toRain;

	public WeatherChangeEvent(World world, boolean toRain) {
		this.world = world;
		this.toRain = toRain;
	}

	public World getWorld() {
		return world;
	}

	public boolean toWeatherState() {
		return toRain;
	}
}
