/*
 * Cancels food level changes for players whom the plugin's BowWarfare instance reports in an
 * arena. The constructor stores the instance from BowWarfare.getInstance once, so this listener
 * must be created after that instance exists.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Players in an arena never get hungry.
 */
public class FoodLevelChange implements Listener {

	private BowWarfare bw = null; 
	
	public FoodLevelChange() {
		bw = BowWarfare.getInstance();
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e) {
		
		if (e.getEntity() instanceof Player) {
			if (bw.getArena((Player) e.getEntity()) != -1) {
				e.setCancelled(true);
			}
		}
		
	}
}
