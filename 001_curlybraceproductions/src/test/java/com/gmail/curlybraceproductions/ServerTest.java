/*
 * Base class that starts a fresh server in a JUnit temporary folder before each test and stops it
 * after, and gives tests helpers for operators, config access, console commands, chat checks,
 * positioning, blocks and sign text. A test may replace the server field itself, so stopServer
 * stops whichever server is current at the end.
 */
package com.gmail.curlybraceproductions;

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
		server = new Server(folder);
		server.start(getClass().getClassLoader());
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	Player op(String name) {
		// Op status is set before joining, so the player is already an operator when the join is
		// handled.
		server.setOp(name, true);
		return server.join(name);
	}

	FileConfiguration config() {
		return ((BowWarfare) server.getPluginManager().getPlugin("BowWarfare")).getConfig();
	}

	void console(String line) {
		server.dispatchCommand(server.getConsoleSender(), line);
	}

	static void assertSaw(Player p, String text) {
		assertTrue(saw(p, text), p.getName() + " did not see: " + text + " in " + p.getMessages());
	}

	static boolean saw(Player p, String text) {
		// Colour codes are stripped before matching, and the text may appear anywhere in any
		// message received so far.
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

	/** What an operator does to make arena 1 playable: lobby spawn, a wall of four signs, the arena and a spawn for each type. */
	void setUpArena(Player op) {
		// Lobby at height 70, four wall signs from x 10 to 13 at y 66, z 5 selected from end to
		// end, a new arena whose spawns are set at 20.5, 64, 20.5 on arena 1, and then back to the
		// lobby.
		stand(op, 0.5, 70, 0.5);
		op.chat("/bw setLobbySpawn");
		for (int x = 10; x <= 13; x++) block(x, 66, 5).setTypeId(Material.WALL_SIGN.getId());
		stand(op, 10.5, 66, 5.5);
		op.chat("//pos1");
		stand(op, 13.5, 66, 5.5);
		op.chat("//pos2");
		op.chat("/bw setLobbyWall");
		op.chat("/bw createArena");
		stand(op, 20.5, 64, 20.5);
		op.chat("/bw setNextSpawn 1 ALL");
		stand(op, 0.5, 70, 0.5);
	}
}
