/*
 * Formats and sends chat messages to a command sender, picking a color prefix by message type and
 * adding a plugin tag only for senders that are not players. The enum and int overloads turn their
 * type into one of the four type names and hand off to the string-based method, which does all the
 * formatting; unknown types are dropped without sending.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MessageSender {
	
	/**
	 * Each constant carries an id from 0 to 3, matched by byID and the int overload.
	 */
	public enum MessageType {
		ERROR(0), SPECIAL(1), NORMAL(2), ASIS(3);
		
		private int id;
		
		private MessageType(int id) {
			this.id = id;
		}
		
		public int getID() {
			return id;
		}
		
		/**
		 * Scans values() in order; any id outside 0–3, for example 7, returns null.
		 */
		public static MessageType byID(int id) {
		    for (MessageType type : values()) {
		      if (type.getID() == id) {
		        return type;
		      }
		    }
		    
		    return null;
		  }
	}
	
	public static void noPermsMessage(Player p) {
		p.sendMessage(ChatColor.RED+"You do not have access to perform this action.");
	}
	
	//Players will only get sent the message, but anyone in console's message will be formatted
	public static void sendMessage(CommandSender sender, String Message) {
		sendMessage(sender, Message, "NORMAL");
	}
	
	//Players will only get sent the message, but anyone in console's message will be formatted
	//The options for the String "type" parameter are:
	//(ERROR || SPECIAL || NORMAL || ASIS)
	public static void sendMessage(CommandSender sender, String message, String type) {
		// The prefix is built before the message is appended; for a player with ASIS it stays
		// empty, so the text goes out unchanged.
		String Temp = "";
		
		if (sender instanceof Player) {
			if (type.equals("ERROR")) {
				Temp += ChatColor.DARK_GRAY+"ERROR "+ChatColor.RED;
			} else if (type.equals("SPECIAL")) {
				Temp += ChatColor.AQUA;
			} else if (type.equals("NORMAL")) {
				Temp += ChatColor.GREEN;
			} else if (!type.equals("ASIS")) {
				return;
			}
		} else { //Console
			if (type.equals("ERROR")) {
				Temp += ChatColor.RED+"["+ChatColor.YELLOW+"Bow Warfare"+ChatColor.RED+"] ["+ChatColor.YELLOW+"ERROR"+ChatColor.RED+"] "+ChatColor.RED;
			} else if (type.equals("SPECIAL")) {
				Temp += ChatColor.RED+"["+ChatColor.YELLOW+"Bow Warfare"+ChatColor.RED+"] "+ChatColor.AQUA;
			} else if (type.equals("NORMAL")) {
				Temp += ChatColor.RED+"["+ChatColor.YELLOW+"Bow Warfare"+ChatColor.RED+"] "+ChatColor.GREEN;
			} else if (type.equals("ASIS")) {
				Temp += ChatColor.RED+"["+ChatColor.YELLOW+"Bow Warfare"+ChatColor.RED+"] ";
			} else {
				return;
			}
		}
		
		Temp += message;
		
		sender.sendMessage(Temp);
	}
	
	public static void sendMessage(CommandSender sender, String message, MessageType type) {
		if (type == MessageType.NORMAL) {
			sendMessage(sender, message, "NORMAL");
		} else if (type == MessageType.ERROR) {
			sendMessage(sender, message, "ERROR");
		} else if (type == MessageType.SPECIAL) {
			sendMessage(sender, message, "SPECIAL");
		} else if (type == MessageType.ASIS) {
			sendMessage(sender, message, "ASIS");
		} else {
			// Reached only when type is null.
			return;
		}
	}
	
	public static void sendMessage(CommandSender sender, String message, int id) {
		// Ids outside 0–3 send nothing; byID runs twice, once here and once to dispatch.
		boolean notNull = MessageType.byID(id) != null;
		
		if (notNull) {
			sendMessage(sender, message, MessageType.byID(id));
		}
	}
	
}
