/*
 * Handles "/bw join <Arena>" for players. It parses the arena number, range-checks it, then hands
 * the player to that arena's slot in the shared bw.Games array. If the game in the slot is active,
 * the player joins it; otherwise create is called with the player. Console senders get an error
 * instead.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.Arenas;
import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Join {
    private BowWarfare bw = null;
    public Join(CommandSender sender, String[] args) {
    bw = BowWarfare.getInstance();
        // Only players can join. The cast on the next line depends on this check.
        if (sender instanceof Player){
            Player p = (Player) sender;
            if(args.length != 2){
                new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
                new MessageHandler().sendMessage(p,"Correct usage: /bw join <Arena>","ERROR");
                return;                                
            }                                                                                 
            // Integer.valueOf throws NumberFormatException on text such as "one" or "2a". That is
            // caught below and answered with the same usage error as a wrong argument count.
            int Arena = 0;
            try{
                Arena = Integer.valueOf(args[1]);
            }catch(NumberFormatException e){
                new MessageHandler().sendMessage(p,"Incorrect usage!","ERROR");
                new MessageHandler().sendMessage(p,"Correct usage: /bw join <Arena>","ERROR");
                return;
            }                        
            // The arena number is used directly as an index into bw.Games, so it must also lie
            // within the array.
            if(Arena < 0 || Arena > new Arenas().getNumberOf() || Arena >= bw.Games.length){
                new MessageHandler().sendMessage(p,"Arena #"+ Arena +" does not exist!","ERROR");
                return;
            }                                                             
            // An active game is joined. Otherwise create is called with this player, so the first
            // join into an inactive arena goes through create rather than join.
            if(bw.Games[Arena].isActive()){
                bw.Games[Arena].join(p);
            }else{
                bw.Games[Arena].create(p);
            }                                 
        }else{
            new MessageHandler().sendMessage(sender,"Only players can send the '/bw join <Arena>' command!","ERROR");
        }
    }
}
