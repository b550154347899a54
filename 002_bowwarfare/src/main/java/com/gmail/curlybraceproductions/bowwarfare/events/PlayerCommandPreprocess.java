/*
 * Blocks commands from players in an arena unless the command is /bw or the player has the
 * bowwarfare.commandbypass permission.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandPreprocess implements Listener {
    
    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
        BowWarfare bw = BowWarfare.getInstance();
        if(bw.getArena(p) != -1) {
            // Only the /bw command itself is allowed, not others that begin with the same letters.
            if(!e.getMessage().split(" ")[0].equals("/bw")) {
                // The first space-separated token is compared case-sensitively, so /bw join
                // passes, while /BW join or /spawn is cancelled with an error message.
                if(!p.hasPermission("bowwarfare.commandbypass")) {
                    new MessageHandler().sendMessage(p, "You cannot send non-BowWarfare commands while in game!", "ERROR");
                    e.setCancelled(true);
                }
            }
        }
    }
}
