// Stand-in for a Minecraft server (see README.md): the host that loads and runs the plug-ins.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * A server in a folder, with the world "world" from the start. Its plug-ins keep their data in
 * plugins/<name>/ under that folder, and every player who has ever joined is a line of players.txt.
 */
public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager(this);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Map<String, OfflinePlayer> everyone = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Path known;

	public Server(File folder) throws IOException {
		this.folder = folder;
		Bukkit.setServer(this);
		createWorld("world");
		known = new File(folder, "players.txt").toPath();
		if (Files.exists(known)) {
			for (String name : Files.readAllLines(known)) everyone.put(name, () -> name);
		}
	}

	/** Loads the plug-ins of every plugin.yml that the class loader finds, then enables them all. */
	public void start(ClassLoader loader) throws IOException, ReflectiveOperationException {
		pluginManager.loadPlugins(loader);
		pluginManager.enablePlugins();
	}

	public void stop() {
		pluginManager.disablePlugins();
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) scheduler.tick();
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World createWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void setOp(String name, boolean op) {
		if (op) ops.add(name.toLowerCase());
		else ops.remove(name.toLowerCase());
	}

	public Player[] getOnlinePlayers() {
		return online.values().toArray(new Player[0]);
	}

	public OfflinePlayer[] getOfflinePlayers() {
		return everyone.values().toArray(new OfflinePlayer[0]);
	}

	public Player getPlayer(String name) {
		return online.get(name);
	}

	/** Host side: the player joins at 0.5, 64, 0.5 in "world", or is returned if already online. */
	public Player join(String name) {
		if (online.containsKey(name)) return online.get(name);
		Player player = new Player(this, name, new Location(getWorld("world"), 0.5, 64, 0.5));
		online.put(name, player);
		if (everyone.put(name, player) == null) {
			try {
				folder.mkdirs();
				Files.write(known, everyone.keySet());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game.");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			for (Player p : getOnlinePlayers()) p.sendMessage(event.getJoinMessage());
		}
		return player;
	}

	/** Host side: the player leaves the server. */
	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		online.remove(player.getName());
	}

	/** Splits a command line on spaces and hands it to the executor of the command it names. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = pluginManager.getCommand(words[0]);
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		try {
			// The executor's false return is ignored and no usage is shown, where Bukkit then
			// sends the command's usage message.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
		return true;
	}
}
