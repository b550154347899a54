/*
 * Stores, removes and picks arena spawn points kept in the plugin config under keys shaped like
 * arenas.<arena>.spawns.<type>[.<team>].<n>.x/y/z/pitch/yaw, with a numberOf counter for each
 * list. setNext appends the player's current position at index numberOf+1, deleteLast only lowers
 * the counter, and deleteAll repeats deleteLast until the counter reaches zero, saving the config
 * after each change. getNumberOf reads a counter and loadSpawns rebuilds Location lists from
 * indices 1 to numberOf. spawn reads no config but the lists held on the arena's game object,
 * picks one at random and teleports the player there. Infection stores humans under red and
 * zombies under blue.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Holds no state besides the plugin reference, so callers can create a fresh instance wherever one
 * is needed.
 */
public class SpawnPoint {
   	/**
   	 * The plugin instance, used both for its config, where all spawn data lives, and for its Games
   	 * array, which spawn reads.
   	 */
   	private BowWarfare bw = null;	
	
	/**
	 * The reference is taken once here, so an instance only works against the plugin instance that
	 * existed when it was built.
	 */
	public SpawnPoint() {
		bw = BowWarfare.getInstance();
	}
	
	/**
	 * Meant for FFA, which ignores the team; a team game reached through here fails the red/blue
	 * check because the team is empty.
	 */
	public void setNext(Player p, int Arena, String GameType) {
		setNext(p, Arena, GameType, "");
	}
	
	public void setNext(Player p, int Arena, String GameType, String Team) {
		// Only x, y, z, pitch and yaw are stored; the world is not saved per spawn, and loadSpawns
		// takes it from arenas.<n>.world instead.
		Location l = p.getLocation();
		
		// FFA Games
		if (GameType.equals("FFA")) {
			// Indices start at 1, so with 2 spawns already stored the new one is written under
			// index 3 and numberOf becomes 3, overwriting any keys left there by deleteLast.
			int Current = getNumberOf(Arena, GameType) + 1; // Get the current number of spawns and add 1 larger
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+".numberOf", Current);
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Current+".x", l.getX());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Current+".y", l.getY());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Current+".z", l.getZ());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Current+".pitch", l.getPitch());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Current+".yaw", l.getYaw());
			// Saved after each spawn, so each setNext call persists on its own; a game type other
			// than FFA, TDM, CTF or INF falls through and nothing is written or reported.
			bw.saveConfig();
			
			new MessageHandler().sendMessage(p, "Set spawn #"+Current+" for arena #"+Arena+
					" for game type '"+GameType+"'");
		}
		
		// Team Games
		else if (GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF")) {
						
			// Check if we need to change the team names
			if (GameType.equals("INF")) {
				// For Infection only the names humans and zombies are accepted; red and blue are
				// refused here, and any other name passes unchanged to the validity check below.
				if (Team.equals("red") || Team.equals("blue")) {
					new MessageHandler().sendMessage(p, 
							"You must use 'humans' or 'zombies' when setting a spawn for Infection!", "ERROR");
					return;
				}
				else {
					if (Team.equals("humans"))
						Team = "red";
					else if (Team.equals("zombies"))
						Team = "blue";
				}
				
			}
			
			// The equals checks are case-sensitive, so "Red" is rejected just like an unknown
			// name.
			if (!Team.equals("red") && !Team.equals("blue")) {
				new MessageHandler().sendMessage(p, "'"+Team+"' is not a valid team!", "ERROR");
				new MessageHandler().sendMessage(p, "Valid teams are 'red' and 'blue'", "ERROR");
				return;
			}
			int Current = getNumberOf(Arena, GameType, Team) + 1; // Get the current number of spawns and add 1 larger
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+".numberOf", Current);
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+"."+Current+".x", l.getX());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+"."+Current+".y", l.getY());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+"."+Current+".z", l.getZ());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+"."+Current+".pitch", l.getPitch());
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+"."+Current+".yaw", l.getYaw());
			bw.saveConfig();
			
			// Team is already the stored name at this point, so red is reported back as Humans and
			// blue as Zombies.
			if (GameType.equals("INF")) {
				if (Team.equals("red"))
					new MessageHandler().sendMessage(p, "Set spawn #"+Current+" for arena #"+Arena+
							" for game type '"+GameType+"' for the Humans");
				else
					new MessageHandler().sendMessage(p, "Set spawn #"+Current+" for arena #"+Arena+
							" for game type '"+GameType+"' for the Zombies");					
			}
			else {
				new MessageHandler().sendMessage(p, "Set spawn #"+Current+" for arena #"+Arena+
						" for game type '"+GameType+"' for the "+Team+" team");				
			}
			
		}
		
	}
	
	public void deleteLast(CommandSender sender, int Arena, String GameType) {
		deleteLast(sender, Arena, GameType, "");
	}
	
	public void deleteLast(CommandSender sender, int Arena, String GameType, String Team) {
		
		// FFA Games
		if (GameType.equals("FFA")) {
			// Only the counter is lowered below; the coordinate keys of the removed index stay in
			// the config, but readers stop at numberOf and setNext overwrites them when that index
			// is used again.
			int Current = getNumberOf(Arena, GameType); // Get the current number of spawns
			
			// There are no spawns set for FFA
			if (Current == 0) {
				new MessageHandler().sendMessage(sender, "There are no spawns set on '"+GameType+"' " +
						"for arena #"+Arena+"!", "ERROR");
				return;
			}
			
			// Save the config
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+".numberOf", Current-1);
			bw.saveConfig();
			new MessageHandler().sendMessage(sender, "Deleted spawn #"+Current+" " +
					"on '"+GameType+"' in arena #"+Arena);					
		}
		
		// Team Games
		else if (GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF")) {
			
			// Check if we need to change the team names
			if (GameType.equals("INF")) {
				// Unlike setNext, red and blue are also accepted for Infection here and used
				// unchanged.
				if (Team.equals("humans"))
					Team = "red";
				else if (Team.equals("zombies"))
					Team = "blue";
						
			}
			
			// Get the current number of spawns
			int Current = getNumberOf(Arena, GameType, Team);
			
			// There are no spawns set for this team
			if (Current == 0) {
				// An invalid team name also lands here, because getNumberOf returns 0 for any team
				// other than red, blue or empty.
				if (GameType.equals("INF")) {
					if (Team.equals("red"))
						new MessageHandler().sendMessage(sender, "There are no spawns set on '"+GameType+"' " +
								"for arena #"+Arena+" for the Humans!", "ERROR");
					else
						new MessageHandler().sendMessage(sender, "There are no spawns set on '"+GameType+"' " +
								"for arena #"+Arena+" for the Zombies!", "ERROR");	
				}
				else
				new MessageHandler().sendMessage(sender, "There are no spawns set on '"+GameType+"' " +
						"for arena #"+Arena+" for the "+Team+" team!", "ERROR");
				return;
			}
			
			// Save the config
			bw.getConfig().set("arenas."+Arena+".spawns."+GameType+"."+Team+".numberOf", Current-1);
			// Current still holds the old count, so the message names the index that was just
			// dropped.
			bw.saveConfig();
			
			if (GameType.equals("INF")) {
				if (Team.equals("red"))
					new MessageHandler().sendMessage(sender, "Deleted spawn #"+Current+" " +
							"on "+GameType+" in arena #"+Arena+" for the Humans");	
				else
					new MessageHandler().sendMessage(sender, "Deleted spawn #"+Current+" " +
							"on "+GameType+" in arena #"+Arena+" for the Zombies");									
			}
			else
				new MessageHandler().sendMessage(sender, "Deleted spawn #"+Current+" " +
						"on "+GameType+" in arena #"+Arena+" for the "+Team+" team");	
		}
	}
	
	/**
	 * Meant for FFA; the empty team leaves team games reporting that no spawns are set.
	 */
	public void deleteAll(CommandSender sender, int Arena, String GameType) {
		deleteAll(sender, Arena, GameType, "");
	}
	
	public void deleteAll(CommandSender sender, int Arena, String GameType, String Team) {
		// Convert the team name for Infection
		if (GameType.equals("INF")) {
			// The mapping is done once up front so both getNumberOf and deleteLast see the stored
			// name; deleteLast's own mapping then changes nothing.
			if (Team.equals("humans"))
				Team = "red";
			else if (Team.equals("zombies"))
				Team = "blue";
		}
		
		// FFA Games
		if (GameType.equals("FFA")) {
			
			if (getNumberOf(Arena, GameType) == 0) {
				new MessageHandler().sendMessage(sender, "There are no spawns set on '"+GameType+"' " +
						"for arena #"+Arena+"!", "ERROR");
				return;
			}
			
			// Each pass lowers the counter by one, so the loop ends; each deleteLast also sends
			// its own message, so clearing 3 spawns sends #3, #2 and #1 before the summary.
			while (getNumberOf(Arena, GameType) > 0) {
				deleteLast(sender, Arena, GameType);
			}
			
			new MessageHandler().sendMessage(sender, "Deleted all spawns on '"+GameType+"' in arena #"+Arena);
		}
		
		// Team Games
		else if (GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF")) {

			// Unknown team names read as zero spawns here, so they get the no-spawns error rather
			// than an invalid-team one.
			if (getNumberOf(Arena, GameType, Team) == 0) {
				new MessageHandler().sendMessage(sender, "There are no spawns set on '"+GameType+"' " +
						"for arena #"+Arena+"!", "ERROR");
				return;
			}
			
			while (getNumberOf(Arena, GameType, Team) > 0) {
				deleteLast(sender, Arena, GameType, Team);
			}
			
			if (GameType.equals("INF")) {
				if (Team.equals("red"))
					new MessageHandler().sendMessage(sender, "Deleted all spawns " +
							"on '"+GameType+"' in arena #"+Arena+" for the Humans");				
				else
					new MessageHandler().sendMessage(sender, "Deleted all spawns " +
							"on '"+GameType+"' in arena #"+Arena+" for the Zombies");	
			}
			else
				new MessageHandler().sendMessage(sender, "Deleted all spawns " +
						"on '"+GameType+"' in arena #"+Arena+" for the "+Team+" team");	
		}				
		
	}
	
	// Return false if there is an error
	public boolean spawn(Player p, int Arena) {
		// With an empty team, team games still work because spawn takes the team from the player's
		// membership in the game.
		return spawn(p, Arena, "");
	}
	
	// One of the main functions of the plugin. This will load up a random spawn
	// location and teleport the player to it. 
	public boolean spawn(Player p, int Arena, String Team) {
		
		// Make sure the player is actually playing BW
		if (Arena == -1) {
			// -1 is the arena value meaning the player is not in a game; any other value is used
			// directly as an index into Games.
			new MessageHandler().sendMessage(p, "Not in game!", "ERROR");
			return false;
		}
		
		// Get the game type for their arena
		String GameType = bw.Games[Arena].GameType;
		
		// A game type must be set for it to work
		if (GameType == null) {
			new MessageHandler().sendMessage(p, "You must specify a game type!", "ERROR");
			return false;
		}
		
		// Set the team
		if (GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF")) {
			// Membership overrides the team passed in; a player in neither team keeps the given
			// name, and anything but red or blue leaves spawns null.
			if (bw.Games[Arena].RedTeam.contains(p))
				Team = "red";
			else if (bw.Games[Arena].BlueTeam.contains(p))
				Team = "blue";
		}
		
		// Get a list of spawns
		ArrayList<Location> spawns = null;
		// These lists live on the game object, not in the config, so spawns written by setNext
		// only show up here once those lists are rebuilt.
		if (GameType.equals("FFA"))
			spawns = bw.Games[Arena].FFASpawns;
		else if (GameType.equals("TDM") || GameType.equals("CTF") || GameType.equals("INF")) {
			if (Team.equals("red"))
				spawns = bw.Games[Arena].RedSpawns;
			else if (Team.equals("blue"))
				spawns = bw.Games[Arena].BlueSpawns;
		}
		
		// Covers both the null that loadSpawns returns when no spawns are counted and a team that
		// matched no list.
		if ((spawns == null) || (spawns.size() == 0)) {
			if (GameType.equals("FFA"))
				new MessageHandler().sendMessage(p, "Could not load the spawns correctly for '"
					+GameType+"'!", "ERROR");
			else
				new MessageHandler().sendMessage(p, "Could not load the spawns correctly for '"
						+GameType+"' for the '"+Team+"' team!", "ERROR");
			return false;
		}
		
		// Get a random spawn location, skipping ones left at the origin
		Location spawn = null;
		Random random = new Random();
		// This draws each spawn at most once until it finds one that is not in block 0,0,0 with
		// zero pitch and yaw, and fails when every entry is left at the origin.
		ArrayList<Location> Left = new ArrayList<Location>(spawns);
		// Left is a copy, so removing drawn entries never shrinks the game's list; with spawns A
		// at the origin and B elsewhere, drawing A first drops it and the next draw returns B,
		// while two origin entries empty Left after two draws.
		while (true) {
			if (Left.size() == 0) {
				new MessageHandler().sendMessage(p, "Could not load the spawns correctly for '"
						+GameType+"'!", "ERROR");
				return false;
			}
			spawn = Left.remove(random.nextInt(Left.size()));
			// Block coordinates are compared, so a point at x 0.5 still counts as block 0, but any
			// nonzero pitch or yaw keeps an entry usable.
			if (!((spawn.getBlockX() == 0) && (spawn.getBlockY() == 0) && (spawn.getBlockZ() == 0)
					&& (spawn.getPitch() == 0) && (spawn.getYaw() == 0)))
				break;
		}
		
		// Teleport the player
		if (!p.teleport(spawn)) {
			// Bukkit's teleport returns false when the teleport does not happen, for example when
			// it is cancelled.
			new MessageHandler().sendMessage(p, "Could not teleport you correctly!", "ERROR");
			return false;
		}
				
		return true;
	}
	
	// Return the number of spawns based on the game type
	public int getNumberOf(int Arena, String GameType) {
		// Passes an empty team, which the check below allows so that FFA counts can be read.
		return getNumberOf(Arena, GameType, "");
	}
	public int getNumberOf(int Arena, String GameType, String Team) {
		
		// Validate the arena number. If it is arena 5 and there are only 2, fail
		if (Arena > new Arenas().getNumberOf())
			return 0;
		
		// A game with no type set reads as zero spawns instead of throwing on toUpperCase.
		if (GameType == null) {
			return 0;
		}
		// Uppercasing affects only the key built here, so "ffa" reads the FFA counter, while the
		// other methods compare game types case-sensitively.
		GameType = GameType.toUpperCase();
		
		// Convert the team name for Infection
		if (GameType.equals("INF") && Team.equals("humans"))
			Team = "red";
		else if (GameType.equals("INF") && Team.equals("zombies"))
			Team = "blue";
				
		// Any name other than red, blue or empty returns 0 without reading the config.
		if (!Team.equals("") && !Team.equals("red") && !Team.equals("blue"))
			return 0;
		
		// Bukkit's getInt returns 0 for a missing key, so an arena with nothing stored reports
		// zero spawns.
		if (GameType.equals("FFA"))
			return bw.getConfig().getInt("arenas."+Arena+".spawns."+GameType+".numberOf");			
		return bw.getConfig().getInt("arenas."+Arena+".spawns."+GameType+"."+Team+".numberOf");
		
	}
	
	// Load all of the spawn locations for a given arena and team. This will return a list of
	// locations
	public ArrayList<Location> loadSpawns(int Arena, String GameType, String Team) {
		// Returned empty for an unknown game type, whereas a known type with no spawns returns
		// null.
		ArrayList<Location> list = new ArrayList<Location>();
		Location l = null;
		// All spawns of an arena share the one world named in its config entry.
		World w = Bukkit.getWorld(bw.getConfig().getString("arenas."+Arena+".world"));
		double x = 0.0, y = 0.0, z = 0.0; 
		float pitch = 0, yaw = 0;
		
		if (GameType.equals("FFA")) {
			int NumberOf = getNumberOf(Arena, GameType);
			// Null rather than an empty list; spawn treats both the same.
			if (NumberOf == 0)
				return null;
			
			// Indices run from 1 to numberOf to match setNext, so stale keys above the counter
			// left by deleteLast are never read.
			for (int i=1;i<=NumberOf;i++) {
				x = bw.getConfig().getDouble("arenas."+Arena+".spawns.FFA."+i+".x");
				y = bw.getConfig().getDouble("arenas."+Arena+".spawns.FFA."+i+".y");
				z = bw.getConfig().getDouble("arenas."+Arena+".spawns.FFA."+i+".z");
				pitch = (float)bw.getConfig().getDouble("arenas."+Arena+".spawns.FFA."+i+".pitch");
				yaw = (float)bw.getConfig().getDouble("arenas."+Arena+".spawns.FFA."+i+".yaw");
				// Pitch and yaw are set after construction; the stored values are doubles,
				// narrowed to float here.
				l = new Location(w, x, y, z);
				l.setPitch(pitch);
				l.setYaw(yaw);
				list.add(l);
			}
			return list;
		}
		
		else if (GameType.equals("TDM") || GameType.equals("CTF")) {
			// The team is used as given, so callers must already pass red or blue for TDM and CTF.
			int NumberOf = getNumberOf(Arena, GameType, Team);
			if (NumberOf == 0)
				return null;
			
			for (int i=1;i<=NumberOf;i++) {
				x = bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".x");
				y = bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".y");
				z = bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".z");
				pitch = (float)bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".pitch");
				yaw = (float)bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".yaw");
				l = new Location(w, x, y, z);
				l.setPitch(pitch);
				l.setYaw(yaw);
				list.add(l);
			}
			return list;
		}
		
		else if (GameType.equals("INF")) {
			
			// Convert the team name for Infection
			if (Team.equals("humans"))
				Team = "red";
			else if (Team.equals("zombies"))
				Team = "blue";			
			
			// The mapping must come first, since the keys are stored under red and blue, not under
			// humans and zombies.
			int NumberOf = getNumberOf(Arena, GameType, Team);
			if (NumberOf == 0)
				return null;
			
			for (int i=1;i<=NumberOf;i++) {
				x = bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".x");
				y = bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".y");
				z = bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".z");
				pitch = (float)bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".pitch");
				yaw = (float)bw.getConfig().getDouble("arenas."+Arena+".spawns."+GameType+"."+Team+"."+
						i+".yaw");
				l = new Location(w, x, y, z);
				l.setPitch(pitch);
				l.setYaw(yaw);
				list.add(l);
			}
			return list;
		}
		

		// Reached only for an unknown game type, giving an empty list.
		return list;
	}

}
