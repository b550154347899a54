/*
 * Handles player joins. Two particular player names get a custom dark red join message. When the
 * config's updateChecker is 1 and the joining player is an operator, the handler reads a version
 * number from a remote address and tells that player about a newer release. Any failure while
 * opening or reading the remote reply ends the handler quietly, with no message.
 */
package com.gmail.curlybraceproductions.bowwarfare.events;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {

	private BowWarfare bw = null; 
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		Player p = e.getPlayer(); 
		
		if (p.getName().equals("PluginMaker_One") || p.getName().equals("PluginMaker_Two")) {
			e.setJoinMessage(ChatColor.DARK_RED + "Bow Warfare Author " + p.getName() + " Joined the Game!");
		}
		
		//Check for plugin updates
		bw = BowWarfare.getInstance();
		// Any value other than exactly 1, including a missing key that reads as 0, turns the check
		// off, and only operators ever see the result.
		if (bw.getConfig().getInt("updateChecker") == 1) {		
			if (p.isOp()) {
				URL url = null;
				BufferedReader input = null;
				try {
		            url = new URL("http://plugin-data.example/bowwarfare-update");
		        } catch (MalformedURLException ex) {
		            return;
		        }
		        try {
		            input = new BufferedReader(new InputStreamReader(url.openStream()));
		        } catch (IOException ex) {
		            return;
		        }
		        // The early returns around the read keep an unparsed reply from ever reaching the
		        // comparison below.
		        double Current = 0;
		        try {
		        	// Only the first line of the response is read and must parse as a double; an
		        	// empty or non-numeric reply ends the check like a failed read.
		        	Current = Double.valueOf(input.readLine());
		        } catch (IOException | NumberFormatException | NullPointerException ex) {
		        	return;
		        } finally {
		        	try {
		        		input.close();
		        	} catch (IOException ex) {
		        		// The reply has been read or given up on, so a failed close changes nothing.
		        	}
		        }
		        
		        // The plugin's own version string is parsed as a double too, so it must be a plain
		        // number; for example, a reply of 1.6 against version 1.5 shows the notice, while
		        // 1.5 against 1.5 shows nothing.
		        if (Current > Double.valueOf(bw.getDescription().getVersion())) {
		        	
		        	new MessageHandler().sendMessage(p, "-----------------------------------------------------", "SPECIAL");
		        	new MessageHandler().sendMessage(p, "A new version of Bow Warfare is available!", "SPECIAL");
		        	new MessageHandler().sendMessage(p, "Your Version: " + bw.getDescription().getVersion(), "SPECIAL");
		        	new MessageHandler().sendMessage(p, "New Version: " + Current, "SPECIAL");
		        	new MessageHandler().sendMessage(p, "Download: http://dev.bukkit.org/server-mods/bow-warfare/", "SPECIAL");
		        	new MessageHandler().sendMessage(p, "-----------------------------------------------------", "SPECIAL");
		        }
			}
		}
		
	}
}
