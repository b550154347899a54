/*
 * Cancels every weather change on the server, in all worlds, whenever weatherChangeAllowed is
 * false or absent from the config, and broadcasts a notice to all players each time it does so.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherChange implements Listener {

	private BowWarfare bw = null; 
	
	public WeatherChange() {
		bw = BowWarfare.getInstance();
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		//Disable weather changes
		if (!bw.getConfig().getBoolean("weatherChangeAllowed")) {
			bw.broadcastMessage(ChatColor.BLACK + "[" + ChatColor.DARK_RED + "BowWarfare" + ChatColor.BLACK + "] " + bw.SpecialColor + "Cancelled weather changing!");
			e.setCancelled(true);
		}
	}
}
