/*
 * Drives the /bw commands through player chat and the console on a running server, then checks the
 * chat replies, saved config values and arena membership each command leaves behind. Every test
 * extends ServerTest, so it gets a fresh server, and most call setUpArena first so that arena 1
 * has a lobby spawn, a sign wall and spawns. Results are read through assertSaw on colour-stripped
 * chat, through config() and through BowWarfare.getArena, where -1 means the player is in no game.
 */
package com.gmail.curlybraceproductions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {
	@Test
	void startWritesFirstRunSettingsAndStopSendsPlayersBackWithTheirInventories() throws Exception {
		// A first start writes the defaults, with enabled as 1 and the wall flip as left_to_right,
		// and fills every slot of BowWarfare.Games.
		assertEquals(1, config().getInt("enabled"));
		assertEquals("left_to_right", config().getString("wall.flip"));
		for (Game g : BowWarfare.Games) assertNotNull(g);
		Player alice = op("alice");
		setUpArena(alice);
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		alice.chat("/bw createGame 1 FFA");
		assertEquals(1, BowWarfare.getArena(alice));
		// The flip is checked only after the restart below, which shows it was written to the
		// saved config and not just held in memory.
		alice.chat("/bw flipLobbyWall");

		// Stopping the server ends the game and hands back what the player had before joining: the
		// sword added earlier, and the lobby height 70 from setUpArena.
		server.stop();
		assertEquals(-1, BowWarfare.getArena(alice));
		assertSame(Material.DIAMOND_SWORD, alice.getInventory().getItemInHand().getType());
		assertEquals(70, alice.getLocation().getY());
		// A new server on the same folder rereads the saved config, so the flipped direction must
		// come back.
		server = new Server(folder);
		server.start(getClass().getClassLoader());
		assertEquals("right_to_left", config().getString("wall.flip"));
	}

	@Test
	void bwListsCommandsNamesUnknownOnesAndPrintsHelpAndInfo() {
		Player bob = server.join("bob");
		bob.chat("/bw");
		assertSaw(bob, "All Bow Warfare Commands:");
		assertSaw(bob, "/bw topPlayers");
		// Unknown subcommands and help topics are echoed back, and help matches topics whatever
		// their case, as JOIN shows.
		bob.chat("/bw dance");
		assertSaw(bob, "'/bw dance' is an unknown command!");
		bob.chat("/bw help JOIN");
		assertSaw(bob, "Function: Makes you join the Bow Warfare game in the specified arena");
		bob.chat("/bw help disable");
		assertSaw(bob, "Command: /bw disable");
		bob.chat("/bw help");
		assertSaw(bob, "Correct usage: /bw help <Command>");
		bob.chat("/bw help dance");
		assertSaw(bob, "'dance' is an unknown Bow Warfare command!");
		bob.chat("/bw info");
		assertSaw(bob, "Contact:");
	}

	@Test
	void disableShutsGamesDownAndRefusesPlayersUntilEnabled() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		bob.chat("/bw join 1");
		// The non-operator is refused and stays in arena 1.
		bob.chat("/bw disable");
		assertSaw(bob, "You do not have access to this command!");
		assertEquals(1, BowWarfare.getArena(bob));

		// The console may disable, which empties the games and stores enabled as -1.
		console("bw disable");
		assertEquals(-1, BowWarfare.getArena(bob));
		assertEquals(-1, config().getInt("enabled"));
		bob.chat("/bw join 1");
		assertSaw(bob, "Bow Warfare is disabled!");
		assertEquals(-1, BowWarfare.getArena(bob));
		// Calling create directly while disabled also leaves the game inactive, so the disabled
		// check runs inside Game and not only in the command.
		BowWarfare.Games[1].create(bob, 1, "FFA");
		assertFalse(BowWarfare.Games[1].isActive());

		// Operators are warned but let through while the plugin is disabled, and enabling lets
		// other players join again.
		alice.chat("/bw enable");
		assertSaw(alice, "Bow Warfare is disabled! (Ignoring due to being OP)");
		assertSaw(alice, "Enabled Bow Warfare!");
		bob.chat("/bw join 1");
		assertEquals(1, BowWarfare.getArena(bob));
	}

	@Test
	void listScoreAndListGamesDescribeTheRunningGames() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		alice.chat("/bw list");
		assertSaw(alice, "Not in game!");
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		// One 30-damage arrow is a kill, which produces the 1 - 0 and 0 - 1 kill-death lines.
		alice.shootBow().hit(bob, 30);
		alice.chat("/bw list");
		assertSaw(alice, "Players: (2) alice bob");
		bob.chat("/bw score");
		assertSaw(bob, "alice 1 - 0");
		assertSaw(bob, "bob 0 - 1");
		bob.chat("/bw listGames");
		assertSaw(bob, "Active Games: 1");
		assertSaw(bob, "Number of Players in Games: 2");
		assertSaw(bob, "Arena: 1, Players: 2, Game Type: FFA");
	}

	@Test
	void statsCompareStatsAndTopPlayersScoreKillsCapturesAndWins() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		server.join("carol");
		config().set("carol.Kills", 3);
		config().set("carol.Captures", 2);
		config().set("carol.Wins", 1);
		config().set("bob.Kills", 30);
		// The name lookup ignores case, so 'Carol' finds carol's stats.
		alice.chat("/bw stats Carol");
		assertSaw(alice, "carol's Stats:");
		// Carol has 3 kills, 2 captures and 1 win, giving a score of 23. Bob's 30 points come from
		// 30 kills alone, so each kill counts one point.
		assertSaw(alice, "Score: 23");
		assertSaw(alice, "Wins: 1");
		bob.chat("/bw compareStats carol");
		assertSaw(bob, "carol's Stats:");
		assertSaw(bob, "bob's Stats:");
		assertSaw(bob, "Score: 30");
		bob.chat("/bw topPlayers");
		// Ranks run from the highest score down. Alice has no stored stats, and no third rank is
		// shown.
		assertSaw(bob, "Rank #1: bob with 30 points!");
		assertSaw(bob, "Rank #2: carol with 23 points!");
		assertFalse(saw(bob, "Rank #3"));
		// A second argument is rejected with the usage line.
		bob.chat("/bw stats a b");
		assertSaw(bob, "Correct usage: /bw stats <Player>");
	}
}
