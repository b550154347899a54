/*
 * Entry point of the Bukkit plugin: it holds the single shared game table that other classes read
 * directly as bw.Games, together with console and broadcast helpers. onEnable stores the instance,
 * registers the event listeners and the bw command, fills in missing config defaults, creates one
 * Game per slot, refreshes the lobby wall and saves. A repeating task then resyncs the inventories
 * of players in active games. Arenas and Flag fetch the plugin through getInstance in their
 * constructors, so they need onEnable to have run first.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import com.gmail.curlybraceproductions.bowwarfare.commands.CommandHandler;
import com.gmail.curlybraceproductions.bowwarfare.events.BlockBreak;
import com.gmail.curlybraceproductions.bowwarfare.events.BlockPlace;
import com.gmail.curlybraceproductions.bowwarfare.events.EntityDamage;
import com.gmail.curlybraceproductions.bowwarfare.events.EntityDamageByEntity;
import com.gmail.curlybraceproductions.bowwarfare.events.EntityShootBow;
import com.gmail.curlybraceproductions.bowwarfare.events.FoodLevelChange;
import com.gmail.curlybraceproductions.bowwarfare.events.InventoryClick;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerCommandPreprocess;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerDeath;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerDropItem;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerInteract;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerJoin;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerMove;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerPickupItem;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerQuit;
import com.gmail.curlybraceproductions.bowwarfare.events.PlayerTeleport;
import com.gmail.curlybraceproductions.bowwarfare.events.ProjectileHit;
import com.gmail.curlybraceproductions.bowwarfare.events.WeatherChange;
import com.gmail.curlybraceproductions.bowwarfare.lobby.LobbyWall;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BowWarfare extends JavaPlugin implements Listener
{
	//Reference to this class
	private static BowWarfare bw = null;
	
	//Overall globals
	public int MaxNumberOfGames = 100;
	
	//Current games being played
	public Game[] Games = new Game[MaxNumberOfGames];
	
	//Stores last command performed
	public String LastCommand = "";
	
	//Special coloring to set apart ingame messages from regular messages
	public ChatColor SpecialColor = ChatColor.AQUA;
	
	//Tab completer disabled
	public boolean UseTab = false;
	
	/**
	 * Run when enabled
	 */
	@Override
	public void onEnable()
	{
		// This must come first, because getInstance returns null until this line runs, and objects
		// created afterwards may depend on it.
		bw = this;
		writeToConsole("Registering events...");
		PluginManager pm = getServer().getPluginManager();
		// The plugin registers itself as well, since it implements Listener.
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
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerMove(), this);
		pm.registerEvents(new PlayerCommandPreprocess(), this);
		
		writeToConsole("Registering commands...");
		// Bukkit's getCommand returns null when "bw" is not declared in the plugin description.
		getCommand("bw").setExecutor(new CommandHandler());
				
		writeToConsole("Checking for first time use...");
		// getInt gives 0 for a missing key, so a brand-new config is treated as first use and
		// stored as 1.
		if(getConfig().getInt("enabled") == 0)
		{
			writeToConsole("First time use detected...");
			writeToConsole("Enabling BowWarfare for the first time...");
			getConfig().set("enabled", 1);
		}
		
		writeToConsole("Checking for valid CTF capture limit...");
		// Only 1 through 15 are kept. For example, 0 (also what a missing key reads as), -3 or 20
		// are all reset to 1. Flag.capture ends a game when a team's captures reach this limit.
		if(getConfig().getInt("ctf.captureLimit") <= 0 || getConfig().getInt("ctf.captureLimit") > 15)
		{
			writeToConsole("Illegal value found (" + getConfig().getInt("ctf.captureLimit") + ")! Setting to 1...");
			getConfig().set("ctf.captureLimit", 1);
		}
		
		writeToConsole("Checking if Lobby Wall flip has been set...");
		// getString returns null only when the key is absent, so a flip value that is already set
		// is left alone.
		if(getConfig().getString("wall.flip") == null)
		{
			writeToConsole("The Lobby Wall flip has not been set. Setting...");
			getConfig().set("wall.flip", "left_to_right");
		}
		
		writeToConsole("Checking if update flag has been set yet...");
		// As with "enabled", a missing key reads as 0 and is stored as 1.
		if(getConfig().getInt("updateChecker") == 0)
		{
			writeToConsole("Update checking hasn't been set. Setting...");
			getConfig().set("updateChecker", 1);
		}
		
		writeToConsole("Setting up games...");
		// Every slot must hold a Game before getArena, getNumberOfGames, the timer or onDisable
		// run, since they use each slot without a null check. A slot's index is its arena number,
		// and Arenas.deleteLast indexes Games by that number.
		for(int a = 0; a < MaxNumberOfGames; a++)
			Games[a] = new Game(a);
		
		new LobbyWall().update();
		// Writes all the defaults set above in a single save.
		this.saveConfig();
		
		//Periodically refresh the inventories of everyone in an active game
		Bukkit.getScheduler().runTaskTimer(this, new Runnable(){
			@Override
			public void run()
			{
				// The scheduler waits 200 ticks and then repeats every 100 ticks, which at the
				// nominal 20 ticks per second is a first run after 10 s and then one every 5 s.
				for(int a = 0; a < MaxNumberOfGames; a++)
				{
					if(Games[a].isActive())
						for(Player p : Games[a].Players)
							p.updateInventory();
				}
			}
		}, 200L, 100L);
	}

	/**
	 * Run when disabled
	 */
	@Override
	public void onDisable()
	{
		writeToConsole("Shutting down games...");
		// shutDown is called on every slot, whether or not its game is active.
		for(int a = 0; a < MaxNumberOfGames; a++)
			Games[a].shutDown();
	}
	
	/**
	 * Send a message to the server's Console
	 * @param Message - the message to send
	 */
	public void writeToConsole(String Message)
	{
		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[" + ChatColor.YELLOW + "BowWarfare" + ChatColor.RED + "] " + ChatColor.GREEN + Message);
	}
	
	/**
	 * Gets the game a certain Player is playing
	 * @param p - the Player
	 * @return the game (integer) being played
	 */
	public int getArena(Player p)
	{
		// Returns the first slot whose player list contains p. The -1 result lets callers such as
		// Flag detect a player who is in no game before they index Games.
		for(int a = 0; a < MaxNumberOfGames; a++)
			if(Games[a].Players.contains(p))
				return a;
		
		return -1;
	}
	
	/**
	 * Counts the number of active Bow Warfare games
	 * @return the number of active Bow Warfare games
	 */
	public int getNumberOfGames()
	{
		int Counter = 0;
		for(int a = 0; a < MaxNumberOfGames; a++)
			if(Games[a].isActive())
				Counter++;
		
		return Counter;
	}
	
	/**
	 * Sends a message to every Player on the server
	 * @param Message - The message you want to send
	 */
	public void broadcastMessage(String Message)
	{
		// ASIS adds no color prefix for players, so any colors already in Message are sent
		// unchanged.
		for(Player p : Bukkit.getOnlinePlayers())
			new MessageHandler().sendMessage(p, Message, "ASIS");
	}
	
	/**
	 * Get the Main Java file
	 * @return this
	 */
	public static BowWarfare getInstance()
	{
		return bw;
	}	
}
