/*
 * Plugin entry point. On enable it registers the event listeners and the bw command handler, fills
 * in config defaults, and creates a fixed pool of Game objects in the static Games array. On
 * disable it shuts down every game still running. The pool and the colour constants are static, so
 * listeners and commands reach them without a plugin reference. A game's position in Games is its
 * slot index, which getArena returns, and each slot stays allocated whether or not a game is
 * running.
 */
package com.gmail.curlybraceproductions;

import com.gmail.curlybraceproductions.Commands.CommandHandler;
import com.gmail.curlybraceproductions.Events.BlockBreak;
import com.gmail.curlybraceproductions.Events.BlockPlace;
import com.gmail.curlybraceproductions.Events.EntityDamage;
import com.gmail.curlybraceproductions.Events.EntityDamageByEntity;
import com.gmail.curlybraceproductions.Events.EntityShootBow;
import com.gmail.curlybraceproductions.Events.FoodLevelChange;
import com.gmail.curlybraceproductions.Events.InventoryClick;
import com.gmail.curlybraceproductions.Events.PlayerDeath;
import com.gmail.curlybraceproductions.Events.PlayerDropItem;
import com.gmail.curlybraceproductions.Events.PlayerInteract;
import com.gmail.curlybraceproductions.Events.PlayerPickupItem;
import com.gmail.curlybraceproductions.Events.PlayerQuit;
import com.gmail.curlybraceproductions.Events.PlayerTeleport;
import com.gmail.curlybraceproductions.Events.ProjectileHit;
import com.gmail.curlybraceproductions.Events.WeatherChange;
import com.gmail.curlybraceproductions.Lobby.LobbyWall;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BowWarfare extends JavaPlugin implements Listener {
	public static int MaxNumberOfGames = 100;
	/**
	 * onEnable fills every slot, and the lookups below assume no slot is null, so they must not
	 * run before it.
	 */
	public static Game[] Games = new Game[MaxNumberOfGames];
	public static String LastCommand = "";
	
	public static ChatColor SpecialColor = ChatColor.AQUA;
	public static ChatColor GoodColor = ChatColor.GREEN;
	public static ChatColor BadColor = ChatColor.RED;
	
	public static FileConfiguration Config = null;
	
	public void onEnable() {
		writeToConsole("Registering events...");
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(this, this);
		pm.registerEvents(new EntityShootBow(), this);
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new BlockPlace(), this);
		pm.registerEvents(new BlockBreak(), this);
		pm.registerEvents(new ProjectileHit(), this);
		pm.registerEvents(new PlayerDeath(), this);
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new PlayerDropItem(), this);
		pm.registerEvents(new PlayerPickupItem(), this);
		pm.registerEvents(new EntityDamage(), this);
		pm.registerEvents(new WeatherChange(), this);
		pm.registerEvents(new FoodLevelChange(), this);
		pm.registerEvents(new PlayerInteract(), this);
		pm.registerEvents(new PlayerTeleport(), this);
		pm.registerEvents(new EntityDamageByEntity(), this);
		
		writeToConsole("Registering commands...");
		this.getCommand("bw").setExecutor(new CommandHandler(this));
		
		writeToConsole("Checking for first time use...");
		// getInt yields 0 for a missing key, so 0 means the flag was never written; Game treats -1
		// as disabled, and 1 marks it enabled.
		if (getConfig().getInt("enabled") == 0) {
			writeToConsole("First time use detected...");
			writeToConsole("Enabling BowWarfare for the first time...");
			getConfig().set("enabled", 1);
			this.saveConfig();
		}

		writeToConsole("Checking if Lobby Wall flip has been set...");
		if (getConfig().getString("wall.flip") == null) {
			writeToConsole("The Lobby Wwall flip has not been set. Setting...");
			getConfig().set("wall.flip", "left_to_right");
			this.saveConfig();
		}
		
		writeToConsole("Setting up the config...");
		// This is taken after the defaults above are written, so the shared reference sees them.
		Config = getConfig();
		
		writeToConsole("Setting up games...");
		for (int a = 0; a < MaxNumberOfGames; a++) {
			Games[a] = new Game(this);
		}
		
		new LobbyWall(this).update();
	}
	
	public void onDisable() {
		writeToConsole("Shutting down games...");
		
		for (int a = 0; a < MaxNumberOfGames; a++) {
			// Only running games are shut down, and shutting down sends their players back through
			// Game.leave.
			if (Games[a].isActive()) Games[a].shutDown();
		}
	}
	
	public void writeToConsole(String Message) {
		System.out.println("[BowWarfare] " + Message);
	}
	
	/**
	 * Returns the index of the Games slot whose player list contains p, or -1 if p is in no game;
	 * this is a slot index, not an arena number.
	 */
	public static int getArena(Player p) {
		for (int a = 0; a < MaxNumberOfGames; a++) {
			if (Games[a].Players.contains(p)) return a;
		}
		return -1;
	}
	
	/**
	 * Counts slots whose game is active, giving a value from 0 up to MaxNumberOfGames.
	 */
	public static int getNumberOfGames() {
		int Counter = 0;
		for (int a = 0; a < MaxNumberOfGames; a++) {
			if (Games[a].isActive()) Counter++;
		}
		return Counter;
	}
}
