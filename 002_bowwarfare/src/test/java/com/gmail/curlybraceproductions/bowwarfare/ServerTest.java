package com.gmail.curlybraceproductions.bowwarfare;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server, which loads the plug-in from its plugin.yml, for each test. */
abstract class ServerTest {
	@TempDir
	File folder;
	Server server;

	@BeforeEach
	void startServer() throws Exception {
		restart(getClass().getClassLoader());
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	void restart(ClassLoader loader) throws Exception {
		if (server != null) server.stop();
		server = new Server(folder);
		server.start(loader);
	}

	BowWarfare bw() {
		return BowWarfare.getInstance();
	}

	Game game(int arena) {
		return bw().Games[arena];
	}

	FileConfiguration config() {
		return bw().getConfig();
	}

	Player op(String name) {
		server.setOp(name, true);
		return server.join(name);
	}

	void console(String line) {
		server.dispatchCommand(server.getConsoleSender(), line);
	}

	boolean cancelled(Event e) {
		server.getPluginManager().callEvent(e);
		return e.isCancelled();
	}

	static void assertSaw(Player p, String text) {
		assertTrue(saw(p, text), p.getName() + " did not see: " + text + " in " + p.getMessages());
	}

	static boolean saw(Player p, String text) {
		return p.getMessages().stream().anyMatch(m -> ChatColor.stripColor(m).contains(text));
	}

	static void stand(Player p, double x, double y, double z) {
		p.teleport(new Location(p.getWorld(), x, y, z));
	}

	Block block(int x, int y, int z) {
		return server.getWorld("world").getBlockAt(x, y, z);
	}

	String[] lines(int x, int y, int z) {
		Sign s = (Sign) block(x, y, z).getState();
		return new String[] { s.getLine(0), s.getLine(1), s.getLine(2), s.getLine(3) };
	}

	/** Marks a WorldEdit selection from one block to another. */
	static void select(Player p, int x1, int y1, int z1, int x2, int y2, int z2) {
		stand(p, x1 + 0.5, y1, z1 + 0.5);
		p.chat("//pos1");
		stand(p, x2 + 0.5, y2, z2 + 0.5);
		p.chat("//pos2");
	}

	/**
	 * What an operator does to make arena 1 playable: lobby spawn, a wall of four signs, the arena,
	 * an FFA spawn, red and blue spawns for every team type, and the flags.
	 */
	void setUpArena(Player op) {
		stand(op, 0.5, 70, 0.5);
		op.chat("/bw setLobbySpawn");
		for (int x = 10; x <= 13; x++) block(x, 66, 5).setTypeId(Material.WALL_SIGN.getId());
		select(op, 10, 66, 5, 13, 66, 5);
		op.chat("/bw setLobbyWall");
		op.chat("/bw createArena");
		stand(op, 20.5, 64, 20.5);
		op.chat("/bw setNextSpawn 1 FFA");
		stand(op, 30.5, 64, 20.5);
		op.chat("/bw setNextSpawn 1 TEAM red");
		stand(op, 40.5, 64, 20.5);
		op.chat("/bw setNextSpawn 1 TEAM blue");
		setFlags(op);
	}

	/** alice, an op, sets up arena 1 and starts a TDM or CTF game there with bob and carol; returns carol's team mate, then her foe. */
	Player[] startTeamGameOfThree(String type) {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		alice.chat("/bw createGame 1 " + type);
		bob.chat("/bw join 1");
		Player carol = server.join("carol");
		carol.chat("/bw join 1");
		Player mate = game(1).RedTeam.contains(carol) == game(1).RedTeam.contains(alice) ? alice : bob;
		return new Player[] { mate, mate == alice ? bob : alice };
	}

	/** Sets arena 1's flags, red at 30, 64, 25 and blue at 40, 64, 25. */
	void setFlags(Player op) {
		select(op, 30, 64, 25, 30, 64, 25);
		op.chat("/bw setFlag 1 red");
		select(op, 40, 64, 25, 40, 64, 25);
		op.chat("/bw setFlag 1 blue");
		stand(op, 0.5, 70, 0.5);
	}
}
