/*
 * Handles "/bw leave" for players: it finds the arena the player is in through bw.getArena and
 * tells that arena's game in bw.Games to remove them.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Leave {
    private BowWarfare bw = null;
    public Leave(CommandSender sender, String[] args) {
    bw = BowWarfare.getInstance();
        if (sender instanceof Player){
            Player p = (Player) sender;
            // Exactly one word is accepted, so "/bw leave now" gets the usage error.
            if(args.length != 1){
                new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
                new MessageHandler().sendMessage(p,"Correct usage: /bw leave","ERROR");
                return;                                
            }                                                                                 
            // getArena returns -1 when the player is in no game. That case must be handled before
            // indexing bw.Games, because -1 is not a valid array index.
            int Arena = bw.getArena(p);                        
            if(Arena == -1){
                new MessageHandler().sendMessage(p,"Not in game!","ERROR");
                return;
            }                           
            bw.Games[Arena].leave(p, true);                                            
        }else{
            new MessageHandler().sendMessage(sender,"Only players can send the '/bw leave' command!","ERROR");
        }
    }
}
