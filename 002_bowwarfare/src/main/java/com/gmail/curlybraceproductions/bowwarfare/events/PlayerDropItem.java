/*
 * Stops players in an arena from dropping items, so their game kit and any carried flag wool stay
 * in their inventory.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class PlayerDropItem implements Listener
{
    private BowWarfare bw = null;
    /**Listens to PlayerDropItemEvent
     * 
     */
    public PlayerDropItem()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e) {
        // A value of -1 means the player is not in an arena; drops outside games are untouched.
        if(bw.getArena(e.getPlayer()) != -1)
        {
            e.setCancelled(true);
        }
    }
    
}
