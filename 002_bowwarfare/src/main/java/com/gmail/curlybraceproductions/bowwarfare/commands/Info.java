/*
 * Replies to "/bw info" with the plugin's version and author list, read from its description
 * through the shared BowWarfare instance, followed by fixed credit lines, all framed by separator
 * lines.
 */
package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import org.bukkit.command.CommandSender;

public class Info {
    /**
     * Set again from BowWarfare.getInstance() at the start of each construction, before any use.
     */
    private BowWarfare bw = null;
    public Info(CommandSender sender, String[] args) {
    bw = BowWarfare.getInstance();
        // Only "/bw info" with no extra words is accepted. Any other argument count gets the usage
        // error and returns before anything is read from the description.
        if(args.length != 1){
            new MessageHandler().sendMessage(sender,"Incorrect usage!","ERROR");
            new MessageHandler().sendMessage(sender,"Correct usage: /bw info","ERROR");
            return;                                
        }
        // Each author is followed by a space, so the list ["A", "B"] gives "A B ". An empty author
        // list leaves the string empty.
        String Authors = "";
        for(int i = 0; i < bw.getDescription().getAuthors().size();i++ ){
            Authors = Authors + bw.getDescription().getAuthors().get(i) + " ";
        }
        new MessageHandler().sendMessage(sender,"-----------------------------------------------------","SPECIAL");
        // The version text goes through Double.valueOf before display, so it is shown in Java's
        // double form: "1.5" stays 1.5, while "2" becomes 2.0.
        new MessageHandler().sendMessage(sender,bw.SpecialColor+"Version: "+Double.valueOf(bw.getDescription().getVersion()));
        // These lines already start with bw.SpecialColor and pass the "ASIS" style name. The
        // version line above uses the two-argument form instead.
        new MessageHandler().sendMessage(sender,bw.SpecialColor+"Authors: "+Authors,"ASIS");
        new MessageHandler().sendMessage(sender,bw.SpecialColor+"Big thanks to: SampleHelper for helping!","ASIS");
        new MessageHandler().sendMessage(sender,bw.SpecialColor+"Our youtube: www.Youtube.com/ExampleStudio","ASIS");
        new MessageHandler().sendMessage(sender,bw.SpecialColor+"Download: https://plugins.example/downloads/","ASIS");
        new MessageHandler().sendMessage(sender,"-----------------------------------------------------","SPECIAL");              
    }
}
