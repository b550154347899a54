/*
 * Shows a player the roster of the game they are in, as one chat line that starts with a player
 * count. The layout depends on the game's GameType. FFA lists everyone in Players; TDM and CTF
 * list the red and blue teams with the sender's own team first; any other type lists red, then
 * blue. The game is found by indexing the shared bw.Games array with the arena from bw.getArena.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class List {
    private BowWarfare bw = null;
    public List(CommandSender sender, String[] args) {
    bw = BowWarfare.getInstance();
        if (sender instanceof Player){
            Player p = (Player) sender;                                   
            // -1 means the player is in no game, and it must be caught before it is used as an
            // index.
            int Arena = bw.getArena(p);
            if(Arena == -1){
                new MessageHandler().sendMessage(p,"Not in game!","ERROR");
                return;
            }                                
            String Message = "";                                    
            // GameType is compared with equals, which is case-sensitive, so a value such as "ffa"
            // would fall through to the final branch.
            if(bw.Games[Arena].GameType.equals("FFA")){
                // Each name is followed by a space. For example, two players named A and B give
                // "Players: (2) A B ".
                Message = "Players: (" + bw.Games[Arena].Players.size() + ") "; 
                for(int i = 0; i < bw.Games[Arena].Players.size(); i++){
                    Message = Message + bw.Games[Arena].Players.get(i).getName() + " ";
                }
                new MessageHandler().sendMessage(p,Message);
            }else if(bw.Games[Arena].GameType.equals("TDM") || bw.Games[Arena].GameType.equals("CTF")){
                // The header shows the total count, then the red team's size in red, then the blue
                // team's size in blue, then a colour reset. For example, 5 players with 3 red and
                // 2 blue give "Players: (5 3 2) " in those colours. Each name below carries its
                // own colour prefix.
                Message = "Players: (" + bw.Games[Arena].Players.size() + " " + ChatColor.RED + bw.Games[Arena].RedTeam.size() + " " + ChatColor.BLUE + bw.Games[Arena].BlueTeam.size() + ChatColor.RESET + ") ";
                // The sender's own team is listed first: a red member sees red, then blue. Anyone
                // not in RedTeam sees blue first. Players in Players who are on neither team are
                // counted in the total but not named.
                if(bw.Games[Arena].RedTeam.contains(p)){
                    for(int i = 0; i < bw.Games[Arena].RedTeam.size();i++){
                        Message = Message + ChatColor.RED + bw.Games[Arena].RedTeam.get(i).getName() + " ";
                    }
                    for(int i = 0; i < bw.Games[Arena].BlueTeam.size();i++){
                        Message = Message + ChatColor.BLUE + bw.Games[Arena].BlueTeam.get(i).getName() + " ";
                    }
                }else{
                    for(int i = 0; i < bw.Games[Arena].BlueTeam.size();i++){
                        Message = Message + ChatColor.BLUE + bw.Games[Arena].BlueTeam.get(i).getName() + " ";
                    }
                    for(int i = 0; i < bw.Games[Arena].RedTeam.size();i++){
                        Message = Message + ChatColor.RED + bw.Games[Arena].RedTeam.get(i).getName() + " ";
                    }
                }                                                                  
                new MessageHandler().sendMessage(p,Message);
            }else{                                        
                // Other game types use the same header but end it with GREEN instead of RESET.
                // They always list red before blue, whichever team the sender is on.
                Message = "Players: (" + bw.Games[Arena].Players.size() + " " + ChatColor.RED + bw.Games[Arena].RedTeam.size() + " " + ChatColor.BLUE + bw.Games[Arena].BlueTeam.size() + ChatColor.GREEN + ") ";
                
                for(int i = 0; i < bw.Games[Arena].RedTeam.size();i++){
                    Message = Message + ChatColor.RED + bw.Games[Arena].RedTeam.get(i).getName() + " ";
                }
                for(int i = 0; i < bw.Games[Arena].BlueTeam.size();i++){
                    Message = Message + ChatColor.BLUE + bw.Games[Arena].BlueTeam.get(i).getName() + " ";
                }
                new MessageHandler().sendMessage(p,Message);
            } 
        }else{
            new MessageHandler().sendMessage(sender,"Only players can send the '/bw list' command!","ERROR");
        }
    }
}
