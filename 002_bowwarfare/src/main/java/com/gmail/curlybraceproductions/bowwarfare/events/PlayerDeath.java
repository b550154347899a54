/*
 * Handles a real death of a player in an arena, which the damage listeners normally prevent by
 * cancelling lethal hits. The player is told and removed from the game with leave(p, true).
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener
{
    private BowWarfare bw = null;
    
    public PlayerDeath()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e) {
        // getEntity already returns a Player here, so this test only guards against null.
        if(e.getEntity() instanceof Player) {
            Player p = e.getEntity();
            int Arena = bw.getArena(p);
            if(Arena != -1) {
                new MessageHandler().sendMessage(p, "You have actually died while in a Bow Warfare game! Forcing you to leave...", "ERROR");
                bw.Games[Arena].leave(p, true);
            }
        }
    }
}
