/*
 * Answers "/bw help <Command>" by sending the sender a fixed block of text about one named
 * command. The constructor does all the work: it checks that exactly two arguments were given,
 * sends a separator line, picks the matching entry in a case-insensitive else-if chain, sends that
 * entry's lines, then sends a closing separator. Each entry gives the command's usage, permission,
 * whether the console may send it, and what it does. Every line goes out through a new
 * MessageHandler, and nothing is kept between calls.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;

/**
 * Has no fields. Constructing it is the whole action, and it keeps no state afterwards.
 */
public class Help {
    /**
     * args[1] is the <Command> word from the usage line, and it is the only argument read after
     * the count check.
     */
    public Help(CommandSender sender, String[] args) {
        // Exactly two words are required. For example, "/bw help" alone has length 1 and "/bw help
        // join now" has length 3, and both get the usage error. The early return comes before the
        // opening separator, so these two error lines are not framed.
        if(args.length != 2){
            // The third argument passes a style name to MessageHandler. The informational lines
            // below use its two-argument form and pass no style.
            new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
            new MessageHandler().sendMessage(sender,"Correct usage: /bw help <Command>","ERROR");
            return;                                
        }     
        // The opening separator is sent before the lookup, so it frames both a matched entry and
        // the unknown-command error at the end of the chain.
        new MessageHandler().sendMessage(sender,"-----------------------------------------------------","SPECIAL");
        
        // Names are matched with equalsIgnoreCase, so "/bw help ENABLE" and "/bw help enable" show
        // the same entry. The chain is tried from top to bottom and stops at the first match. No
        // two names here are equal when case is ignored, so their order does not change which
        // entry is shown.
        if(args[1].equalsIgnoreCase("enable")){
            // Each entry keeps the same four-line layout: usage, permission, whether the console
            // may send it, and function. A new command needs a new else-if with these four lines,
            // placed before the final else.
            new MessageHandler().sendMessage(sender,"Command: /bw enable");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            // The console line is fixed text for each entry. This class accepts any CommandSender
            // and does not check who is asking, so a console can read every entry, including those
            // marked "no". Keep this text in step with the command's own sender check if either
            // changes.
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Enables Bow Warfare");
        }else if(args[1].equalsIgnoreCase("disable")){
            new MessageHandler().sendMessage(sender,"Command: /bw disable");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Disables Bow Warfare");
        }else if(args[1].equalsIgnoreCase("setLobbySpawn")){
            new MessageHandler().sendMessage(sender,"Command: /bw setLobbySpawn");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Sets the Bow Warfare lobby spawn");
        }else if(args[1].equalsIgnoreCase("setLobbyWall")){
            new MessageHandler().sendMessage(sender,"Command: /bw setLobbyWall");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Sets the Bow Warfare lobby wall");
        }else if(args[1].equalsIgnoreCase("flipLobbyWall")){
            new MessageHandler().sendMessage(sender,"Command: /bw flipLobbyWall");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Flips the direction of the lobby wall");
        }else if(args[1].equalsIgnoreCase("createArena")){
            new MessageHandler().sendMessage(sender,"Command: /bw createArena");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Crates a new arena in your current world");
        }else if(args[1].equalsIgnoreCase("deleteLastArena")){
            new MessageHandler().sendMessage(sender,"Command: /bw deleteLastArena");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Deletes the last created arena");
        }else if(args[1].equalsIgnoreCase("deleteAllArenas")){
            new MessageHandler().sendMessage(sender,"Command: /bw deleteAllArenas");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Deletes all created arenas");
        }else if(args[1].equalsIgnoreCase("setNextSpawn")){
            // Arguments such as <Arena> <GameType> appear only in the Command line of the reply.
            // The help lookup itself needs only the command name, so "/bw help setNextSpawn" is
            // the complete form.
            new MessageHandler().sendMessage(sender,"Command: /bw setNextSpawn <Arena> <GameType>");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Sets the next spawn point for an arena and game type");
        }else if(args[1].equalsIgnoreCase("deleteLastSpawn")){
            new MessageHandler().sendMessage(sender,"Command: /bw deleteLastSpawn <Arena> <GameType>");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Deletes the last set spawn point for an arena and game type");
        }else if(args[1].equalsIgnoreCase("deleteAllSpawns")){
            new MessageHandler().sendMessage(sender,"Command: /bw deleteAllSpawns");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Deletes all spawns for an arena and game type");
        }else if(args[1].equalsIgnoreCase("setFlag")){
            new MessageHandler().sendMessage(sender,"Command: /bw setFlag <Arena> <Team>");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Sets a flag's location as your current location");
        }else if(args[1].equalsIgnoreCase("setCTFCaptureLimit")){
            // The 1-15 range appears only in this text. Nothing in this class parses or checks a
            // number.
            new MessageHandler().sendMessage(sender,"Command: /bw setCTFCaptureLimit <1-15>");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Sets how many captures are required to end a game.");
        }else if(args[1].equalsIgnoreCase("toggleAllowWeatherChange")){
            new MessageHandler().sendMessage(sender,"Command: /bw toggleAllowWeatherChange");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Toggles Bow Warfare's canceling of wearher changing");
        }else if(args[1].equalsIgnoreCase("toggleUpdateChecker")){
            new MessageHandler().sendMessage(sender,"Command: /bw toggleUpdateChecker");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Toggles Update checking when an OP joins");
        }else if(args[1].equalsIgnoreCase("shutDownGame")){
            new MessageHandler().sendMessage(sender,"Command: /bw shutDownGame");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Shuts down the Bow Warfare game in a the specified arena");
        }else if(args[1].equalsIgnoreCase("shutDownAllGames")){
            new MessageHandler().sendMessage(sender,"Command: /bw shutDownAllGames");
            new MessageHandler().sendMessage(sender,"Permission: OP Required");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Shuts down all Bow Warfare games in all arenas");
        }else if(args[1].equalsIgnoreCase("createGame")){
            new MessageHandler().sendMessage(sender,"Command: /bw createGame <Arena> <GameType>");
            // The permission node is printed with the literal placeholder ARENA_NUMBER. No arena
            // number is substituted into the text.
            new MessageHandler().sendMessage(sender,"Permission: bowwarfare.joinarena.ARENA_NUMBER");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Creates a game of the specified game type in the specified arena");
        }else if(args[1].equalsIgnoreCase("join")){
            new MessageHandler().sendMessage(sender,"Command: /bw join");
            new MessageHandler().sendMessage(sender,"Permission: bowwarfare.joinarena.ARENA_NUMBER");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Makes you join the Bow Warfare game in the specified arena");
        }else if(args[1].equalsIgnoreCase("leave")){
            new MessageHandler().sendMessage(sender,"Command: /bw leave");
            // "none" is the fixed text shown for entries that name no permission node.
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Makes you leave your current Bow Warfare game");
        }else if(args[1].equalsIgnoreCase("vote")){
            new MessageHandler().sendMessage(sender,"Command: /bw vote");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: You vote to start the game");
        }else if(args[1].equalsIgnoreCase("start")){
            new MessageHandler().sendMessage(sender,"Command /bw start");
            // This entry names one fixed node, bowwarfare.startgame, unlike the per-arena node
            // text shown for createGame and join.
            new MessageHandler().sendMessage(sender,"Permission: bowwarfare.startgame");
            new MessageHandler().sendMessage(sender,"Can be send by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Start a Bow Warfare game");
        }else if(args[1].equalsIgnoreCase("zombie")){
            new MessageHandler().sendMessage(sender,"Command: /bw zombie");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Volunteeres you for the zombie team");
        }else if(args[1].equalsIgnoreCase("listGames")){
            new MessageHandler().sendMessage(sender,"Command: /bw listGames");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Lists information on all active Bow Warfare games");
        }else if(args[1].equalsIgnoreCase("spawn")){
            new MessageHandler().sendMessage(sender,"Command: /bw spawn");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Teleports you to the Bow Warfare lobby spawn");
        }else if(args[1].equalsIgnoreCase("list")){
            new MessageHandler().sendMessage(sender,"Command: /bw list");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Displays all players in your current Bow Warfare game");
        }else if(args[1].equalsIgnoreCase("score")){
            new MessageHandler().sendMessage(sender,"Command: /bw score");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Displays the score of all players in your current Bow Warfare game");
        }else if(args[1].equalsIgnoreCase("stats")){
            new MessageHandler().sendMessage(sender,"Command: /bw stats");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Displays stats on the specified player");
        }else if(args[1].equalsIgnoreCase("top")){
            new MessageHandler().sendMessage(sender,"Command: /bw top");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Displayes the top ranked players on your server");
        }else if(args[1].equalsIgnoreCase("help")){
            // This entry describes this same command and its <Command> argument, so "/bw help
            // help" reaches it.
            new MessageHandler().sendMessage(sender,"Command: /bw help <Command>");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Displays more information about  the specified command");
        }else if(args[1].equalsIgnoreCase("info")){
            new MessageHandler().sendMessage(sender,"Command: /bw info");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: yes");
            new MessageHandler().sendMessage(sender,"Function: Displays information about Bow Warfare");
        }else if(args[1].equalsIgnoreCase("teamChat") || args[1].equalsIgnoreCase("tc")){
            new MessageHandler().sendMessage(sender,"Command: /bw teamChat");
            new MessageHandler().sendMessage(sender,"Command: /bw tc");
            new MessageHandler().sendMessage(sender,"Permission: none");
            new MessageHandler().sendMessage(sender,"Can be sent by console: no");
            new MessageHandler().sendMessage(sender,"Function: Allows you to chat with your team mates");
        }else{
            new MessageHandler().sendMessage(sender,"'"+ args[1] +"' is an unknown Bow Warfare command!","ERROR");
            new MessageHandler().sendMessage(sender,"For a list of valid Bow Warfare commands type: /bw","ERROR");
        }
        // The closing separator is reached on both the matched path and the unknown path. So every
        // reply after a correct argument count sits between a pair of separator lines.
        new MessageHandler().sendMessage(sender,"-----------------------------------------------------","SPECIAL");
    }
}
