/*
 * Stores, removes and uses spawn points for each arena and game type, kept in the plugin config.
 * Each list lives under "arenas.<Arena>.spawns.<TYPE>", with a "numberOf" count and entries
 * numbered from 1 that hold x, y, z, pitch and yaw. Every method reads the count through
 * getNumberOf, so the count alone decides which entries are in use.
 */
package com.gmail.curlybraceproductions;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnPoint {
	private BowWarfare bw = null;
	public SpawnPoint(BowWarfare main){
		this.bw = main;
	}
	
	/**
	 * Appends the player's current position as the next spawn and then saves; e.g. with a count of
	 * 2 it writes entry 3 and sets the count to 3.
	 */
	public void setNext(Player p, int Arena, String GameType){
		GameType = GameType.toUpperCase();
		Location l = p.getLocation();
		int Current = getNumberOf(Arena, GameType) + 1;
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + ".numberOf", Current);
		
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + "." + Current + ".x", l.getX());
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + "." + Current + ".y", l.getY());
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + "." + Current + ".z", l.getZ());
		
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + "." + Current + ".pitch", l.getPitch());
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + "." + Current + ".yaw", l.getYaw());
		bw.saveConfig();
		p.sendMessage(BowWarfare.GoodColor + "Set spawn #" + Current + " for arena #" + Arena + " for game type '" + GameType + "'");		
	}
	
	public void deleteLast(CommandSender sender, int Arena, String GameType){
		GameType = GameType.toUpperCase();
		int Current = getNumberOf(Arena, GameType);
		if (Current == 0){
			sender.sendMessage(BowWarfare.BadColor + "There are no spawns set on '" + GameType + "' for arena #" + Arena + "!");
			return;
		}
		// Only the count is lowered; the old entry's coordinates stay in the config until a later
		// setNext writes the same number.
		bw.getConfig().set("arenas." + Arena + ".spawns." + GameType + ".numberOf", Current-1);
		bw.saveConfig();
		sender.sendMessage(BowWarfare.GoodColor + "Deleted spawn #" + Current + " on " + GameType + " in arena #" + Arena);		
	}
	
	public void deleteAll(CommandSender sender, int Arena, String GameType){
		
		if (getNumberOf(Arena, GameType) == 0){
			sender.sendMessage(BowWarfare.BadColor + "There are no spawns set on '" + GameType + "' for arena #" + Arena + "!");
			return;
		}
		
		// Repeats deleteLast until the count reaches 0, so the sender gets one message per removed
		// spawn before the summary.
		while (getNumberOf(Arena, GameType) > 0){
			deleteLast(sender, Arena, GameType);
		}
	
		sender.sendMessage(BowWarfare.GoodColor + "Deleted all spawns on " + GameType + " in arena #" + Arena);	
		
	}
	
	/**
	 * Teleports the player to a random spawn of the game type running on the arena and returns the
	 * teleport result. It returns false and prints a console note when the arena is -1, the slot
	 * has no game type or there are no spawns.
	 */
	public boolean spawn(Player p, int Arena){
		
		// The -1 check must come before indexing Games, because a negative index would throw.
		if (!(Arena == -1)){
			String GameType = BowWarfare.Games[Arena].GameType;
			if (!(GameType == null)){
				int NumberOfSpawns = getNumberOf(Arena, GameType);
				if (!(NumberOfSpawns == 0)){
					Random random = new Random();
					// nextInt(N) gives 0 to N-1, so adding 1 matches the entries numbered from 1;
					// with 3 spawns the pick is 1, 2 or 3.
					int Spawn = random.nextInt(NumberOfSpawns) + 1;
					// The world comes from the arena's own "world" key, not from the spawn entry.
					World w = Bukkit.getWorld(bw.getConfig().getString("arenas." + Arena + ".world"));
					double x = bw.getConfig().getDouble("arenas." + Arena + ".spawns." + GameType + "." + Spawn + ".x");
					double y = bw.getConfig().getDouble("arenas." + Arena + ".spawns." + GameType + "." + Spawn + ".y");
					double z = bw.getConfig().getDouble("arenas." + Arena + ".spawns." + GameType + "." + Spawn + ".z");
					float pitch = (float) bw.getConfig().getDouble("arenas." + Arena + ".spawns." + GameType + "." + Spawn + ".pitch");
					float yaw = (float) bw.getConfig().getDouble("arenas." + Arena + ".spawns." + GameType + "." + Spawn + ".yaw");
					Location l = new Location(w, x, y, z);
					l.setPitch(pitch);
					l.setYaw(yaw);
					bw.saveConfig();
					return p.teleport(l);
				} else {
					System.out.println("NumberOfSpawns = 0");
				}
			} else {
				System.out.println("GameType = null");
			}					
		} else {
			System.out.println("Arena = -1");
		}	
		return false;
	}
	
	public int getNumberOf(int Arena, String GameType){
		// Arena numbers above the arena count and a null game type yield 0; a missing "numberOf"
		// key also reads as 0 through getInt.
		if (Arena > new Arenas(bw).getNumberOf()) return 0;
		int r = 0;
		if (GameType != null){
			GameType = GameType.toUpperCase();
			r = bw.getConfig().getInt("arenas." + Arena + ".spawns." + GameType + ".numberOf");
		}
		return r;
	}
	
}
