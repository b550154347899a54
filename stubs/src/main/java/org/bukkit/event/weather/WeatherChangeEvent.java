// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
}
