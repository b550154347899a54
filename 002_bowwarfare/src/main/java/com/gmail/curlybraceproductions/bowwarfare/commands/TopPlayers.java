package com.gmail.curlybraceproductions.bowwarfare.commands;

import com.gmail.curlybraceproductions.bowwarfare.BowWarfare;
import com.gmail.curlybraceproductions.bowwarfare.MessageSender;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Lists the highest scores across all offline players known to the server, up to 50 ranks.
 */
public class TopPlayers {
	
	
	
	/**
	 * Needed by getScore, so it must be set before any score is computed.
	 */
	private BowWarfare bw = null;
	
	public TopPlayers(final CommandSender sender, final String[] args) {
		
		// initiate
		bw = BowWarfare.getInstance();
		
		// correct usage?
		if (args.length != 2) {
			// not correct usage
			MessageSender.sendMessage(sender, "Incorrect usage!", "ERROR");
			MessageSender.sendMessage(sender, "Correct usage: /bw topPlayers <NumberToDisplay>", "ERROR");
			return;
		}
		
		// can only have a max of 50
		boolean ReachedMax = false;
		
		// get ranks to be displayed
		int Max = 0;
		// Non-numeric input shows usage; numbers are then clamped to the range 1..50.
		try {
			Max = Integer.valueOf(args[1]);
		} catch (NumberFormatException e) {
			MessageSender.sendMessage(sender, "Incorrect usage!", "ERROR");
			MessageSender.sendMessage(sender, "Correct usage: /bw topPlayers <NumberToDisplay>", "ERROR");
			return;
		}
		
		// correct amount?
		if (Max > 50) {
			// greater than 50
			Max = 50;
			// Capped values still run; the notice is sent after the list.
			ReachedMax = true;
		}
		
		// is Max positive?
		if (Max <= 0) {
			// nothing to display
			MessageSender.sendMessage(sender, "Cannot display 0 players!");
			// Negative input gets this same "0 players" message.
			return;
		}
		
		
		// initiate array list of players
		final ArrayList<String> Players = new ArrayList<String>();
		
		// initiate list of top players
		final String[] TopPlayers = new String[Max];
		
		// initiate all items in array
		for (int rank = 0; rank < Max; rank++) {
			
			// initiate
			TopPlayers[rank] = "";
			
		}
		
		// get offline player list
		for (final OfflinePlayer temp : Bukkit.getOfflinePlayers()) {
			// loop; a player whose name the server has not recorded cannot be scored
			if (temp.getName() != null)
				Players.add(temp.getName());
		}
		
		// main calculation
		// loop through ranks
		for (int rank = 0; rank < Max; rank++) {
			// loop through players
			for (int candidate = 0; candidate < Players.size(); candidate++) {
				// get candidates score vs ranks score
				if (getScore(Players.get(candidate)) > getScore(TopPlayers[rank])) {
					// check if name is already set
					boolean AlreadySet = false;
					// loop through previous ranks
					for (int check = 0; check < rank; check++) {
						// check if candidates name is already set
						if (Players.get(candidate).equalsIgnoreCase(TopPlayers[check])) {
							// already set
							AlreadySet = true;
						}
					}
					// check if set
					if (!AlreadySet) {
						// not set
						TopPlayers[rank] = Players.get(candidate);
					}
				}
			}
		}
		
		// Only players get the colored lines and their own rank highlighted; the console gets
		// plain lines.
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
		}
		
		// send message
		MessageSender.sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
		// The header states Max even if fewer ranks are filled.
		MessageSender.sendMessage(sender, "Top " + Max + " ranked players:");
		// stop at the first empty rank
		for (int rank = 0; (rank < Max) && (!TopPlayers[rank].equals("")); rank++) {
			if (p != null) {
				if (TopPlayers[rank].equalsIgnoreCase(p.getName())) {
					// "ASIS" is used here only, on the line that starts with ChatColor.RED.
					MessageSender.sendMessage(p, ChatColor.RED + "Rank #" + (rank+1) + ": " + TopPlayers[rank] + " with " + getScore(TopPlayers[rank]) + " points!", "ASIS");
				} else {
					MessageSender.sendMessage(p, ChatColor.GREEN + "Rank #" + (rank+1) + ": " + TopPlayers[rank] + " with " + getScore(TopPlayers[rank]) + " points!");
				}
			} else {
				MessageSender.sendMessage(sender, "Rank #" + (rank+1) + ": " + TopPlayers[rank] + " with " + getScore(TopPlayers[rank]) + " points!");
			}
		}
		// Same weights as getScore: for example 4 kills and 1 win give 4 + 10 = 14.
		MessageSender.sendMessage(sender, "Kills: 1 Point, Captures: 5 Points, Wins: 10 Points.");
		MessageSender.sendMessage(sender, "-----------------------------------------------------", "SPECIAL");
		
		// can't display past 50?
		if (ReachedMax) {
			// Sent after the list, so it is the last line shown.
			MessageSender.sendMessage(sender, "The max you can view is 50!", "ERROR");
		}
		
	}
	
	
	// method to get the score of a player
	private int getScore(final String Name) {
		
		// get kills
		final int Kills = bw.getConfig().getInt(Name.toLowerCase() + ".Kills");
		// get captures
		final int Captures = bw.getConfig().getInt(Name.toLowerCase() + ".Captures") * 5;
		// get wins
		final int Wins = bw.getConfig().getInt(Name.toLowerCase() + ".Wins") * 10;
		
		// return the sum of kills, captures and wins
		return Kills + Captures + Wins;
		
	}
	
}
