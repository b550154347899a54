/*
 * Lets players join or start an arena game by clicking a sign. A left or right click on a sign
 * whose first line is [BowWarfare] and second line is Click to Join reads the arena number from
 * the third line. After checking that number, it joins the running game or creates a new one with
 * the clicker.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteract implements Listener
{
    private BowWarfare bw = null;
    
    public PlayerInteract()
    {
        bw = BowWarfare.getInstance();
    }
    
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e)
    {
        if(e.getAction().equals(Action.LEFT_CLICK_BLOCK) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
        {
            Block b = e.getClickedBlock();
            // Any clicked block that is not a sign is ignored.
            if(b.getState() instanceof Sign)
            {
                Sign s = (Sign)b.getState();
                
                if(s.getLine(0).equals("[BowWarfare]"))
                {
                    if(s.getLine(1).equals("Click to Join"))
                    {
                        Player p = e.getPlayer();
                        int Arena = 0;
                        
                        try {
                            // Removing the Arena prefix leaves the number, so Arena 3 gives 3;
                            // text that still is not an integer, such as Arena x, is reported as
                            // bad formatting.
                            Arena = Integer.valueOf(s.getLine(2).replace("Arena ", ""));
                        } catch (NumberFormatException ex) {
                            new MessageHandler().sendMessage(p, "Incorrect sign formatting!", "ERROR");
                            return;
                        }
                        
                        // The number indexes the Games array below, so it must also lie within
                        // the array.
                        if(Arena < 0 || Arena > bw.getConfig().getInt("arenas.numberOf") || Arena >= bw.Games.length)
                        {
                            // The number must lie within 0 to arenas.numberOf inclusive and inside
                            // the Games array; for example, with numberOf 4 and five games, Arena
                            // 5 is refused.
                            new MessageHandler().sendMessage(p, "Arena #" + Arena + " does not exist!", "ERROR");
                            return;
                        }
                        
                        // An active game is joined; otherwise the clicker creates it.
                        if(bw.Games[Arena].isActive())
                        {
                            bw.Games[Arena].join(p);
                        }
                        
                        else
                        {
                            bw.Games[Arena].create(p);
                        }
                    }
                }
            }
        }
    }
    
}
