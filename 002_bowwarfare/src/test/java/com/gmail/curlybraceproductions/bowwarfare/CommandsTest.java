/*
 * Checks /bw commands on a fresh server: the settings written at startup, the regular inventory
 * refresh during games, disable and enable, weather toggling, the update checker, game listings
 * with team chat, and stats ranking. It relies on ServerTest helpers such as bw(), restart,
 * cancelled and startTeamGameOfThree. The update test sends the plugin's HTTP request to a local
 * UpdateServer by setting http.proxyPort, and puts the old value back in finally.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.UpdateServer;

class CommandsTest extends ServerTest {
	@Test
	void startWritesSettingsRefreshesInventoriesInGamesAndStopEndsThem() throws Exception {
		assertEquals(1, config().getInt("enabled"));
		assertEquals(1, config().getInt("ctf.captureLimit"));
		assertEquals("left_to_right", config().getString("wall.flip"));
		assertEquals(1, config().getInt("updateChecker"));
		Player alice = op("alice");
		setUpArena(alice);
		alice.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		alice.chat("/bw createGame 1 FFA");
		// Players in a game get a first inventory refresh after 200 ticks and another after 100
		// more; there is none at tick 199.
		int updates = alice.getInventoryUpdates();
		server.tick(199);
		assertEquals(updates, alice.getInventoryUpdates());
		server.tick(1);
		assertEquals(updates + 1, alice.getInventoryUpdates());
		server.tick(100);
		assertEquals(updates + 2, alice.getInventoryUpdates());

		// A captureLimit of 16 saved before the restart comes back as 1, so startup rewrites that
		// setting. The restart also ends the game and hands back the stored sword.
		config().set("ctf.captureLimit", 16);
		bw().saveConfig();
		restart(getClass().getClassLoader());
		assertEquals(-1, bw().getArena(alice));
		assertSame(Material.DIAMOND_SWORD, alice.getInventory().getItemInHand().getType());
		assertEquals(1, config().getInt("ctf.captureLimit"));
	}

	@Test
	void bwListsCommandsNamesUnknownOnesAndPrintsHelpAndInfo() {
		Player bob = server.join("bob");
		bob.chat("/bw");
		assertSaw(bob, "All Bow Warfare Commands:");
		// In this command set, top takes the number of ranks to show.
		assertSaw(bob, "/bw top <NumberToDisplay>");
		bob.chat("/bw dance");
		assertSaw(bob, "'/bw dance' is an unknown BowWarfare command!");
		bob.chat("/bw help vote");
		assertSaw(bob, "Function: You vote to start the game");
		bob.chat("/bw help disable");
		assertSaw(bob, "Command: /bw disable");
		bob.chat("/bw help");
		assertSaw(bob, "Correct usage: /bw help <Command>");
		bob.chat("/bw info");
		assertSaw(bob, "Version: 2.0");
		assertSaw(bob, "Authors: PluginMaker_One PluginMaker_Two");
	}

	@Test
	void disableShutsGamesDownAndRefusesPlayersUntilEnabled() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		bob.chat("/bw createGame 1 FFA");
		bob.chat("/bw disable");
		// Only operators or the console may disable.
		assertSaw(bob, "You do not have access to perform this action!");
		console("bw disable");
		assertEquals(-1, bw().getArena(bob));
		bob.chat("/bw join 1");
		assertSaw(bob, "Bow Warfare is disabled!");
		assertEquals(-1, bw().getArena(bob));
		alice.chat("/bw enable");
		assertSaw(alice, "Enabled Bow Warfare!");
		bob.chat("/bw join 1");
		assertEquals(1, bw().getArena(bob));
	}

	@Test
	void weatherChangesAreCancelledUnlessAllowed() {
		Player alice = op("alice");
		// With no weather setting stored, weather changes are cancelled and online operators are
		// told.
		assertTrue(cancelled(new WeatherChangeEvent()));
		assertSaw(alice, "Cancelled weather changing!");
		// A non-operator's toggle does nothing, so weatherChangeAllowed stays unset.
		server.join("bob").chat("/bw toggleAllowWeatherChange");
		assertTrue(config().get("weatherChangeAllowed") == null);
		alice.chat("/bw toggleAllowWeatherChange");
		assertSaw(alice, "Weather can now be changed");
		assertFalse(cancelled(new WeatherChangeEvent()));
	}

	@Test
	void anOperatorJoiningIsToldOfANewerVersionWhileTheCheckerIsOn() throws Exception {
		// The local server advertises a newer release. Pointing http.proxyPort at its port makes
		// the plugin's HTTP request land there.
		HttpServer updates = UpdateServer.start("3.5", 0);
		String proxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(updates.getAddress().getPort()));
		try {
			Player carol = server.join("carol");
			// Only operators are told about a newer release when they join.
			assertFalse(saw(carol, "A new version of Bow Warfare is available!"));
			Player alice = op("alice");
			assertSaw(alice, "New Version: 3.5");
			// Once the checker is turned off, the notice no longer appears on the next join.
			alice.chat("/bw toggleUpdateChecker");
			assertSaw(alice, "Disabled update checking!");
			server.quit(alice);
			alice = op("alice");
			assertFalse(saw(alice, "A new version"));
		} finally {
			System.setProperty("http.proxyPort", proxyPort);
			updates.stop(0);
		}
	}

	@Test
	void listScoreListGamesAndTeamChat() {
		Player[] mateAndFoe = startTeamGameOfThree("TDM");
		Player mate = mateAndFoe[0];
		Player foe = mateAndFoe[1];
		Player carol = server.getPlayer("carol");
		carol.chat("/bw list");
		// The list counts 3: the operator plus the two players who joined.
		assertSaw(carol, "Players: (3 ");
		// tc reaches only teammates, with a [TeamChat] prefix, and teamChat with no text is
		// refused.
		carol.chat("/bw tc hold the flag");
		assertSaw(mate, "[TeamChat] carol hold the flag");
		assertFalse(saw(foe, "hold the flag"));
		carol.chat("/bw teamChat");
		assertSaw(carol, "Cannot send a blank message!");
		// One 30-damage arrow is a kill, which yields the 1 - 0 and 0 - 1 score lines.
		carol.shootBow().hit(foe, 30);
		foe.chat("/bw score");
		assertSaw(foe, "carol 1 - 0");
		assertSaw(foe, foe.getName() + " 0 - 1");
		foe.chat("/bw listGames");
		assertSaw(foe, "Arena: 1, Players: 3, Game Type: TDM");
	}

	@Test
	void statsAndTopScoreKillsCapturesAndWins() {
		Player alice = op("alice");
		server.join("bob");
		server.join("carol");
		config().set("carol.Kills", 3);
		config().set("carol.Captures", 2);
		config().set("carol.Wins", 1);
		config().set("bob.Kills", 30);
		// The name lookup ignores case. Carol's 3 kills, 2 captures and 1 win total 23, while
		// bob's 30 kills alone give 30.
		alice.chat("/bw stats CAROL");
		assertSaw(alice, "carol's Stats:");
		assertSaw(alice, "Score: 23");
		// top N lists at most N ranks. Asking for more than 50 still lists every ranked player and
		// adds a note about the maximum, and an argument that is not a number gets the usage line.
		alice.chat("/bw top 1");
		assertSaw(alice, "Top 1 ranked players:");
		assertSaw(alice, "Rank #1: bob with 30 points!");
		assertFalse(saw(alice, "Rank #2"));
		alice.chat("/bw top 99");
		assertSaw(alice, "Rank #2: carol with 23 points!");
		assertSaw(alice, "The max you can view is 50!");
		alice.chat("/bw top many");
		assertSaw(alice, "Correct usage: /bw top <NumberToDisplay>");
	}
}
