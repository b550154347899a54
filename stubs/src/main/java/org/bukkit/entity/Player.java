// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * An online player. Every message received is kept for tests and printed as "[name] text"; the
 * methods marked "host side" do what the server does when the player acts.
 */
public class Player extends HumanEntity implements CommandSender, OfflinePlayer {
	private final Server server;
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final List<String> messages = new ArrayList<>();
	private double health = 20;
	private int foodLevel = 20;
	private int level;
	private float exp;
	private float fallDistance;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int inventoryUpdates;

	public Player(Server server, String name, Location location) {
		super(location);
		this.server = server;
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return server.isOp(name);
	}

	public void setOp(boolean op) {
		server.setOp(name, op);
	}

	@Override
	public boolean hasPermission(String node) {
		return server.getPluginManager().hasPermission(this, node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	/** Every message this player has received, colour codes included. */
	public List<String> getMessages() {
		return messages;
	}

	/** Fires PlayerTeleportEvent and moves the player unless it is cancelled. */
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) return false;
		setLocation(to);
		return true;
	}

	/** Host side: the player walks to a place; a cancelled move or a teleport while it is handled keeps the player. */
	public void move(Location to) {
		Location before = getLocation();
		PlayerMoveEvent event = new PlayerMoveEvent(this, before, to);
		server.getPluginManager().callEvent(event);
		Location now = getLocation();
		boolean teleported = now.getWorld() != before.getWorld() || now.getX() != before.getX() || now.getY() != before.getY() || now.getZ() != before.getZ();
		if (!event.isCancelled() && !teleported) setLocation(to);
	}

	/** Host side: "/..." runs a command after PlayerCommandPreprocessEvent; other text reaches every player. */
	public void chat(String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, text);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) server.dispatchCommand(this, event.getMessage().substring(1));
			return;
		}
		// Plain chat fires no chat event here, where the server fires AsyncPlayerChatEvent before
		// anyone sees it.
		for (Player p : server.getOnlinePlayers()) p.sendMessage("<" + name + "> " + text);
	}

	/** Host side: fires the damage event and, unless it is cancelled, takes the damage; at 0 health the player dies. */
	public void damage(EntityDamageEvent event) {
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) return;
		health = Math.max(0, health - event.getDamage());
		if (health == 0) server.getPluginManager().callEvent(new PlayerDeathEvent(this));
	}

	/** Host side: shoots the bow in hand at full draw; the arrow flies the way the player faces. */
	public Arrow shootBow() {
		Arrow arrow = new Arrow(getLocation(), this);
		arrow.setVelocity(getLocation().getDirection().multiply(3));
		EntityShootBowEvent event = new EntityShootBowEvent(this, inventory.getItemInHand(), arrow);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) arrow.remove();
		return arrow;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Sends the inventory to the player's client, which here only counts the sends. */
	public void updateInventory() {
		inventoryUpdates++;
	}

	public int getInventoryUpdates() {
		return inventoryUpdates;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * Any value is stored here, where Bukkit throws IllegalArgumentException below 0 or above
	 * maximum health.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	/**
	 * An effect of the same type is always replaced here, where Bukkit without force keeps the old
	 * one and returns false.
	 */
	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}
}
