/*
 * One running match in an arena. create checks the lobby and arena settings, sets the arena and
 * mode, and joins its first player. join and leave move players in and out, saving and restoring
 * their inventories and tracking per-player stats. shutDown clears everything back to the idle
 * state. A slot counts as active only while Arena is not -1 and GameType is not empty, so both
 * must be set before the first join and reset when a create fails or the last player leaves.
 */
package com.gmail.curlybraceproductions;

import com.gmail.curlybraceproductions.Lobby.LobbySpawn;
import com.gmail.curlybraceproductions.Lobby.LobbyWall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Game {
	private BowWarfare bw = null;
	
	public int Arena = -1;
	public int RedScore = 0;
	public int BlueScore = 0;
	public int RedCaptures = 0;
	public int BlueCaptures = 0;
	public String GameType = "";
	public ArrayList<Player> Players = new ArrayList<Player>();
	public ArrayList<Player> RedTeam = new ArrayList<Player>();
	public ArrayList<Player> BlueTeam = new ArrayList<Player>();
	/**
	 * Each saved inventory is a two-element array: index 0 holds the main contents and index 1 the
	 * armor.
	 */
	public HashMap<Player, ItemStack[][]> Inv = new HashMap<Player, ItemStack[][]>();
	public HashMap<Player, Integer> KillStreak = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> Kills = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> Deaths = new HashMap<Player, Integer>();
	public HashMap<Player, Integer> Captures = new HashMap<Player, Integer>();
	
	public Game(BowWarfare bw) {
		this.bw = bw;
	}
	
	public void create(Player p, int Arena) {
		String[] PossibleGameTypes = { "FFA", "TDM" };
		Random random = new Random();
		// Picks FFA or TDM with equal chance; CTF is never chosen here.
		this.create(p, Arena, PossibleGameTypes[random.nextInt(PossibleGameTypes.length)]);
	}
	
	@SuppressWarnings("deprecation")
	public void create(Player p, int Arena, String GameType) {
		String World = bw.getConfig().getString("wall.world");
		if (World == null) {
			p.sendMessage(BowWarfare.BadColor + "The Lobby Wall is not set! Please ask an OP to set the lobby wall!");
			return;
		}
		
		String Spawn = bw.getConfig().getString("spawn.world");
		if (Spawn == null) {
			p.sendMessage(BowWarfare.BadColor + "The Lobby Spawn is not set! Please ask an OP to set the lobby spawn!");
			return;
		}
		 
		if (bw.getConfig().getInt("enabled") == -1) {
			if (!p.isOp()) {
				p.sendMessage(BowWarfare.SpecialColor + "Bow Warfare is disabled!");
				return;
			}
			else {
				p.sendMessage(BowWarfare.SpecialColor + "Bow Warfare is disabled! (Ignoring due to being OP)");
			}
		}
		// Arena numbers above the configured count are rejected silently, before any field of this
		// game changes.
		if (Arena > new Arenas(bw).getNumberOf()) return;
		
		// Arena is set here and GameType below because join first checks isActive, which needs
		// both; every failure path after this point resets Arena to -1 so the slot goes back to
		// idle.
		this.Arena = Arena;
		
		if (GameType == null) {
			this.Arena = -1;
			return;
		}
		
		GameType = GameType.toUpperCase();
		
		if (GameType.equals("CTF")) {
			this.Arena = -1;
			this.GameType = null;
			p.sendMessage(BowWarfare.BadColor + "Sorry, but CTF is not implemented in this version of Bow Warfare!");
			return;
		}
		
		this.GameType = GameType;
		
		// If the first join fails, for example on a missing spawn point or a player already in
		// another game, the mode is cleared again so the slot stays inactive.
		if (!join(p)) {
			this.Arena = -1;
			this.GameType = "";
		}
		else {
			new LobbyWall(bw).update();
		}
	}
	
	public void shutDown() {
		BlueTeam.clear();
		RedTeam.clear();
		while (Players.size() > 0) leave(Players.get(0), false);
		Players.clear();
		Captures.clear();
		Deaths.clear();
		Kills.clear();
		KillStreak.clear();
		Inv.clear();
		GameType = "";
		BlueCaptures = 0;
		RedCaptures = 0;
		BlueScore = 0;
		RedScore = 0;
		Arena = -1;
		new LobbyWall(bw).update();
		bw.saveConfig();
	}
	
	public boolean join(Player p) {
		if (!isActive()) {
			p.sendMessage(BowWarfare.BadColor + "Game not active!");
			return false;
		}
		if (BowWarfare.getArena(p) != -1) {
			p.sendMessage(BowWarfare.BadColor + "Cannot join multiple games!");
			return false;
		}
		
		// Spawning comes before any state is added, so a missing spawn point leaves both the
		// player and this game unchanged.
		if (!new SpawnPoint(bw).spawn(p, Arena)) {
			p.sendMessage(BowWarfare.BadColor + "There are no spawn points for '" + GameType + "' on Arena #" + Arena + "!");
			return false;
		}
		
		// getInt returns 0 for an unset key, so a first-time player gets killMessages set to 1.
		if (bw.getConfig().getInt(p.getName().toLowerCase() + ".killMessages") == 0) {
			bw.getConfig().set(p.getName().toLowerCase() + ".killMessages", 1);
			bw.saveConfig();
		}
		
		Players.add(p);
		
		for (PotionEffect effect : p.getActivePotionEffects()) {
			p.removePotionEffect(effect.getType());
		}
		
		// The inventory is saved before it is cleared, otherwise the saved copy would be empty.
		// Team helmets are handed out after the clear so they are not wiped.
		saveInventory(p);
		clearInventory(p);
		
		if (GameType.equals("FFA")) {
			sendMessage(BowWarfare.SpecialColor + p.getName() + " joined the game!");
			p.sendMessage(BowWarfare.SpecialColor + "Free For All - Defeat All Enemies!");
		}
		else if (GameType.equals("TDM") || GameType.equals("CTF")) {
			// Players go to the smaller team: Red 2 and Blue 3 sends the newcomer to Red. On a
			// tie, a roll of 51–99 gives Red and 0–50 gives Blue.
			if (RedTeam.size() < BlueTeam.size()) {
				joinRedTeam(p);
			}
			else if (BlueTeam.size() < RedTeam.size()) {
				joinBlueTeam(p);
			}
			else {
				Random random = new Random();
				if (random.nextInt(100) > 50) {
					joinRedTeam(p);
				}
				else {
					joinBlueTeam(p);
				}
			}
			
			if (GameType.equals("TDM")) {
				if (RedTeam.contains(p)) {
					p.sendMessage(BowWarfare.SpecialColor + "Team Deathmatch - Defeat the " + ChatColor.BLUE + "BLUE" + BowWarfare.SpecialColor + " team!");
				}
				else {
					p.sendMessage(BowWarfare.SpecialColor + "Team Deathmatch - Defeat the " + ChatColor.RED + "RED" + BowWarfare.SpecialColor + " team!");
				}
			}
			else if (GameType.equals("CTF")) {
				if (RedTeam.contains(p)) {
					p.sendMessage(BowWarfare.SpecialColor + "Capture the Flag - Captures the " + ChatColor.BLUE + "BLUE" + BowWarfare.SpecialColor + " team's flag");
				}
				else {
					p.sendMessage(BowWarfare.SpecialColor + "Capture the Flag - Captures the " + ChatColor.RED + "RED" + BowWarfare.SpecialColor + " team's flag");
				}
			}
		}
		
		p.setGameMode(GameMode.SURVIVAL);
		// Sets the time of the player's whole world, not just for this player.
		p.getWorld().setTime(0);
		p.setHealth(20);
		p.setFoodLevel(20);
		
		KillStreak.put(p, 0);
		Kills.put(p, 0);
		Deaths.put(p, 0);
		Captures.put(p, 0);
		
		ItemStack Bow = new ItemStack(Material.BOW);
		Bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		
		// The Infinity bow fires without using up its single arrow; the loop keeps adding the bow
		// and one arrow until the contains check finds a matching stack.
		while (!p.getInventory().contains(new ItemStack(Material.BOW)) && !p.getInventory().contains(new ItemStack(Material.ARROW))) {
			p.getInventory().addItem(Bow);
			p.getInventory().addItem(new ItemStack(Material.ARROW));
			p.updateInventory();
		}
		
		new LobbyWall(bw).update();
		bw.saveConfig();
		
		return true;
	}
	
	public void leave(Player p, boolean Display) {
		if (!Players.contains(p)) {
			p.sendMessage(BowWarfare.BadColor + "Not in game!");
			return;
		}
		
		// In FFA nobody is on a team, so only the message depends on Display. In team modes the
		// player is always removed from their team, and only the message is gated.
		if (GameType.equals("FFA") && Display) {
			sendMessage(BowWarfare.SpecialColor + p.getName() + " left the game!");
		}
		else if (GameType.equals("TDM") || GameType.equals("CTF")) {
			if (RedTeam.contains(p)) {
				if (Display) sendMessage(ChatColor.RED + p.getName() + BowWarfare.SpecialColor + " left the game!");
				RedTeam.remove(p);
			}
			else {
				if (Display) sendMessage(ChatColor.BLUE + p.getName() + BowWarfare.SpecialColor + " left the game!");
				BlueTeam.remove(p);
			}
		}
		
		Players.remove(p);
		
		KillStreak.remove(p);
		// Kills and deaths are already stored with each kill (EntityDamageByEntity), so only the
		// captures are added here. The stat maps are filled in join for every player in Players, so
		// unboxing here does not meet a missing entry.
		Kills.remove(p);
		Deaths.remove(p);
		int iCaptures = Captures.get(p);
		Captures.remove(p);
		
		int CurrentCaptures;
		
		// Add this game's captures to the player's stored stats
		if (iCaptures != 0) {
			CurrentCaptures = bw.getConfig().getInt(p.getName().toLowerCase() + ".Captures");
			CurrentCaptures += iCaptures;
			bw.getConfig().set(p.getName().toLowerCase() + ".Captures", CurrentCaptures);
			bw.saveConfig();
		}
		
		p.setHealth(20);
		// The game items are cleared first, then the inventory saved by join is put back;
		// restoreInventory needs the Inv entry that join created.
		clearInventory(p);
		restoreInventory(p);
		p.updateInventory();
		new LobbySpawn(bw).spawn(p);
		new LobbyWall(bw).update();
		
		// When the last player leaves, shutDown resets this slot to idle.
		if (Players.size() == 0) shutDown();
		bw.saveConfig();
	}
	
	public void sendMessage(String Message) {
		for (int a = 0; a < Players.size(); a++) {
			Players.get(a).sendMessage(Message);
		}
	}
	
	public boolean isActive() {
		// Inactive while Arena is -1 or GameType is empty; create and shutDown set these values.
		if (Arena != -1 && GameType != "") return true;
		return false;
	}
	
	private void joinRedTeam(Player p) {
		RedTeam.add(p);
		p.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.RED.getData()));
		sendMessage(ChatColor.RED + p.getName() + BowWarfare.SpecialColor + " joined the game!");
	}
	
	private void joinBlueTeam(Player p) {
		BlueTeam.add(p);
		p.getInventory().setHelmet(new ItemStack(Material.WOOL, 1, DyeColor.BLUE.getData()));
		sendMessage(ChatColor.BLUE + p.getName() + BowWarfare.SpecialColor + " joined the game!");
	}
	
	private void saveInventory(Player p) {
		ItemStack[][] TempInv = new ItemStack[2][1];
		TempInv[0] = p.getInventory().getContents();
		TempInv[1] = p.getInventory().getArmorContents();
		Inv.put(p, TempInv);
	}
	
	private void restoreInventory(Player p) {
		p.getInventory().setContents(Inv.get(p)[0]);
		p.getInventory().setArmorContents(Inv.get(p)[1]);
		Inv.remove(p);
		p.updateInventory();
	}
	
	private void clearInventory(Player p) {
		p.getInventory().clear();
		
		ItemStack[][] TempInv = new ItemStack[2][1];
		TempInv[0] = p.getInventory().getContents();
		TempInv[1] = p.getInventory().getArmorContents();
		// After clear(), every main and armor slot is set to null and written back, so armor is
		// removed too.
		for (int a = 0; a < TempInv[0].length; a++) TempInv[0][a] = null;
		for (int a = 0; a < TempInv[1].length; a++) TempInv[1][a] = null;
		p.getInventory().setContents(TempInv[0]);
		p.getInventory().setArmorContents(TempInv[1]);
		p.updateInventory();
	}
}
