/*
 * Cancels block placement by players in an arena, and in CTF games treats placing a block beside a
 * team's own flag as capturing the enemy flag. A red player placing next to the red flag calls
 * BlueFlag.capture, and a blue player placing next to the blue flag calls RedFlag.capture; the
 * placement itself is still cancelled.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlace implements Listener
{
    private BowWarfare bw = null;
    
    public BlockPlace()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        int Arena = bw.getArena(p);
        if(Arena != -1) {
            if(bw.Games[Arena].GameType.equals("CTF")) {
                if(bw.Games[Arena].RedFlag.placingNextToFlag(e.getBlockPlaced())) {
                    // Only a member of that flag's own team scores; an enemy placing there gets
                    // nothing.
                    if(bw.Games[Arena].RedTeam.contains(p)) {
                        bw.Games[Arena].BlueFlag.capture(p);
                    }
                } else if(bw.Games[Arena].BlueFlag.placingNextToFlag(e.getBlock())) {
                    if(bw.Games[Arena].BlueTeam.contains(p)) {
                        bw.Games[Arena].RedFlag.capture(p);
                    }
                }
            }
            e.setCancelled(true);
        }
    }
}
