/*
 * Filters damage to players in an arena by its cause. Projectile and melee damage pass through
 * untouched, and falling into the void announces the death to the arena and removes the player
 * from the game. Every other cause is cancelled, so falls, fire and the like never hurt a player
 * in an arena.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class EntityDamage implements Listener
{
    private BowWarfare bw = null;
    
    public EntityDamage()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onEntityDamage(EntityDamageEvent e)
    {
        if(e.getEntity() instanceof Player)
        {
            Player p = (Player)e.getEntity();
            int Arena = bw.getArena(p);
            if(Arena != -1)
            {
                DamageCause Cause = e.getCause();
                
                // These two causes are left for the entity-on-entity listener, which decides
                // whether to cancel and counts kills.
                if(Cause.equals(DamageCause.PROJECTILE) || Cause.equals(DamageCause.ENTITY_ATTACK))
                {
                    //Don't cancel
                }
                
                else if(Cause.equals(DamageCause.VOID))
                {
                    // The name is coloured by team: green in FFA, red for the red team, and blue
                    // for anyone not on red.
                    if(bw.Games[Arena].GameType.equals("FFA"))
                    {
                        bw.Games[Arena].sendMessage(ChatColor.GREEN + p.getName() + ChatColor.WHITE + " Perished in the void!");
                    }
                    
                    else
                    {
                        if(bw.Games[Arena].RedTeam.contains(p))
                        {
                            bw.Games[Arena].sendMessage(ChatColor.RED + p.getName() + ChatColor.WHITE + " Perished in the void!");
                        }
                        
                        else
                        {
                            bw.Games[Arena].sendMessage(ChatColor.BLUE + p.getName() + ChatColor.WHITE + " Perished in the void!");
                        }
                    }
                    
                    // The event is not cancelled, so the void damage is still applied after the
                    // player leaves the game.
                    bw.Games[Arena].leave(p, true);
                }
                
                else
                {
                    e.setCancelled(true);
                }
            }
        }
    }
}
