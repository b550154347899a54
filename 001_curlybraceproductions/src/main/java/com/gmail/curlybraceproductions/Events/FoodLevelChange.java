/*
 * Cancels food level changes for any player whom BowWarfare.getArena places in an arena (a result
 * other than -1), so hunger stays fixed for the whole game.
 */
package com.gmail.curlybraceproductions.Events;

import com.gmail.curlybraceproductions.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FoodLevelChange implements Listener
{
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e)
	{
		// Arena players never get hungry.
		if (e.getEntity() instanceof Player && BowWarfare.getArena((Player)e.getEntity()) != -1)
			e.setCancelled(true);
	}
}
