/*
 * Stops players in a Bow Warfare game from breaking blocks, except that in a CTF game, breaking
 * the enemy team's flag becomes a flag pickup. Every other break by a player in an arena is
 * cancelled, including an attempt to break the player's own flag.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener
{
    private BowWarfare bw = null;
    
    public BlockBreak()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        // A value of -1 means the player is in no arena, so block breaks outside games are left
        // alone.
        int Arena = bw.getArena(p);
        if(Arena != -1) {
            if(bw.Games[Arena].GameType.equals("CTF")) {
                // A flag can only be taken once a second player is present; with one player, every
                // break falls through to the cancel below.
                if(bw.Games[Arena].Players.size() > 1) {
                    if(bw.Games[Arena].RedFlag.isFlag(e.getBlock())) {
                        if(bw.Games[Arena].BlueTeam.contains(p)) {
                            bw.Games[Arena].RedFlag.pickUp(p);
                            // Returning here leaves the event uncancelled, so this is the only
                            // kind of break that goes through.
                            return;
                        } else {
                            new MessageHandler().sendMessage(p, "Cannot pickup your own flag!", "ERROR");
                        }
                    } else if(bw.Games[Arena].BlueFlag.isFlag(e.getBlock())) {
                        if(bw.Games[Arena].RedTeam.contains(p)) {
                            bw.Games[Arena].BlueFlag.pickUp(p);
                            return;
                        } else {
                            new MessageHandler().sendMessage(p, "Cannot pickup your own flag!", "ERROR");
                        }
                    }
                }
            }
            e.setCancelled(true);
        }
    }
        
}
