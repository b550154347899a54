/*
 * Covers the lobby side of the plugin: the lobby spawn, the wall of signs showing game state,
 * creating arenas and spawns, team flags, and signs that join a game when clicked. Most tests
 * start from setUpArena, whose four wall signs run from x 10 to 13 at y 66, z 5. The lines helper
 * reads a sign's text so its layout can be checked after each change to the game.
 */
package com.gmail.curlybraceproductions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class LobbyTest extends ServerTest {
	@Test
	void opsSetTheLobbySpawnThatSpawnTeleportsToOutsideGames() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		// Until setLobbySpawn has run, spawn reports that the lobby is unset, and non-operators
		// cannot set it.
		bob.chat("/bw spawn");
		assertSaw(bob, "The Bow Warfare lobby spawn is not set!");
		bob.chat("/bw setLobbySpawn");
		assertSaw(bob, "You do not have access to this command!");
		setUpArena(alice);
		assertSaw(alice, "Set the lobby spawn!");
		bob.chat("/bw spawn");
		// spawn teleports to the lobby that setUpArena stored at height 70.
		assertEquals(70, bob.getLocation().getY());
		bob.chat("/bw join 1");
		// Inside a game, spawn is refused and the player stays at the arena spawn at x 20.5.
		bob.chat("/bw spawn");
		assertSaw(bob, "Cannot teleport to spawn while in game!");
		assertEquals(20.5, bob.getLocation().getX());
	}

	@Test
	void lobbyWallShowsJoinSignGameInfoAndPlayersAndFlips() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		assertSaw(alice, "Set the lobby wall!");
		// With left_to_right, the join sign for arena 1 is on x 10, then game info on x 11, then
		// the player list on x 12.
		assertArrayEquals(new String[] { "[BowWarfare]", "Click to Join", "Arena", "1" }, lines(10, 66, 5));
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		// The last line of the game info sign holds the player count, which is 2 after the join.
		assertArrayEquals(new String[] { "Game Info:", "Game Type: FFA", "Players:", "2" }, lines(11, 66, 5));
		// Names fill the list sign from the top, and the lines after the last name are blank.
		assertArrayEquals(new String[] { "alice", "bob", "", "" }, lines(12, 66, 5));

		// right_to_left mirrors the order: the join sign moves to x 13, game info to x 12 and the
		// player list to x 11.
		alice.chat("/bw flipLobbyWall");
		assertEquals("right_to_left", config().getString("wall.flip"));
		assertArrayEquals(new String[] { "[BowWarfare]", "Click to Join", "Arena", "1" }, lines(13, 66, 5));
		assertArrayEquals(new String[] { "alice", "bob", "", "" }, lines(11, 66, 5));
		// Once the game ends, the x 12 sign, which held game info after the flip, is blanked.
		alice.chat("/bw leave");
		bob.chat("/bw leave");
		assertArrayEquals(new String[] { "", "", "", "" }, lines(12, 66, 5));
	}

	@Test
	void lobbyWallNeedsAStraightWorldEditSelection() {
		Player alice = op("alice");
		// setLobbyWall needs a WorldEdit selection that forms a straight line, and when it is
		// refused wall.set stays false.
		alice.chat("/bw setLobbyWall");
		assertSaw(alice, "You must make a world edit selection first!");
		alice.chat("//pos1");
		stand(alice, 5, 64, 5);
		alice.chat("//pos2");
		alice.chat("/bw setLobbyWall");
		assertSaw(alice, "Your selection must be a straight line!");
		assertFalse(config().getBoolean("wall.set"));
	}

	@Test
	void opsCreateAndDeleteArenas() {
		Player alice = op("alice");
		// A non-operator's createArena leaves the arena count at zero.
		server.join("bob").chat("/bw createArena");
		assertEquals(0, config().getInt("arenas.numberOf"));
		alice.chat("/bw createArena");
		alice.chat("/bw createArena");
		assertSaw(alice, "Created arena #2 in 'world'");
		// deleteLastArena removes the highest-numbered arena and its spawns, and once none are
		// left it says so and the count stays at 0.
		alice.chat("/bw deleteLastArena");
		assertSaw(alice, "Deleted arena #2 in 'world' and all of its spawns");
		assertEquals(1, config().getInt("arenas.numberOf"));
		alice.chat("/bw deleteAllArenas");
		assertSaw(alice, "Deleted all arenas in all worlds and all of their spawns");
		alice.chat("/bw deleteLastArena");
		assertSaw(alice, "There are no arenas to delete!");
		assertEquals(0, config().getInt("arenas.numberOf"));
	}

	@Test
	void opsSetAndDeleteSpawnsForEachGameType() {
		Player alice = op("alice");
		alice.chat("/bw createArena");
		stand(alice, 3.5, 64, 4.5);
		// ALL stores the spot as the next spawn for every game type, so spawn 1 for TDM has x 3.5.
		alice.chat("/bw setNextSpawn 1 all");
		assertSaw(alice, "Set spawn #1 for arena #1 for game type 'CTF'");
		assertEquals(3.5, config().getDouble("arenas.1.spawns.TDM.1.x"));
		// FFA already has spawn 1 from ALL, so this call adds spawn 2.
		alice.chat("/bw setNextSpawn 1 FFA");
		assertSaw(alice, "Set spawn #2 for arena #1 for game type 'FFA'");
		alice.chat("/bw setNextSpawn 1 INF");
		assertSaw(alice, "'INF' is an unknown game type");
		alice.chat("/bw setNextSpawn 2 FFA");
		assertSaw(alice, "Arena #2 does not exist!");
		// deleteLastSpawn also matches type names without regard to case.
		alice.chat("/bw deleteLastSpawn 1 ffa");
		assertSaw(alice, "Deleted spawn #2 on FFA in arena #1");
		// A second deleteAllSpawns on the now-empty type reports that there is nothing to delete.
		alice.chat("/bw deleteAllSpawns 1 TDM");
		assertSaw(alice, "Deleted all spawns on TDM in arena #1");
		alice.chat("/bw deleteAllSpawns 1 TDM");
		assertSaw(alice, "There are no spawns set on 'TDM' for arena #1!");
		// After deleteLastSpawn, FFA keeps spawn 1.
		assertEquals(1, config().getInt("arenas.1.spawns.FFA.numberOf"));
		// SpawnPoint can be driven directly with the plugin instance. It stores mixed-case type
		// names under FFA as well, moving numberOf from 1 to 2 and then to 0.
		SpawnPoint spawns = new SpawnPoint((BowWarfare) server.getPluginManager().getPlugin("BowWarfare"));
		spawns.setNext(alice, 1, "ffa");
		assertEquals(2, config().getInt("arenas.1.spawns.FFA.numberOf"));
		spawns.deleteAll(alice, 1, "Ffa");
		assertEquals(0, config().getInt("arenas.1.spawns.FFA.numberOf"));
	}

	@Test
	void opsSetEachTeamsFlag() {
		Player alice = op("alice");
		alice.chat("/bw createArena");
		stand(alice, 7.5, 65, 8.5);
		alice.chat("/bw setFlag 1 Red");
		// The team name is lower-cased in both the message and the config key, and unknown team
		// names are rejected.
		assertSaw(alice, "Set the flag for the 'red' team on arena #1!");
		assertEquals(8.5, config().getDouble("arenas.1.flags.red.z"));
		alice.chat("/bw setFlag 1 green");
		assertSaw(alice, "'green' is not a valid team name!");
	}

	@Test
	void rightClickingAJoinSignStartsOrJoinsThatArenasGame() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		Block wall = block(10, 66, 5);
		// A left click on the join sign does nothing. A right click starts the game when none is
		// running, and later right clicks join it.
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_BLOCK, wall));
		assertFalse(BowWarfare.Games[1].isActive());
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, wall));
		assertEquals(1, BowWarfare.getArena(alice));
		server.getPluginManager().callEvent(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_BLOCK, wall));
		assertEquals(1, BowWarfare.getArena(bob));

		// Any sign carrying the join text works, not only the wall. An arena number that does not
		// exist is refused, and the player stays out of games.
		Block sign = block(0, 64, 3);
		sign.setTypeId(Material.SIGN_POST.getId());
		Sign s = (Sign) sign.getState();
		String[] text = { "[BowWarfare]", "Click to Join", "Arena", "5" };
		for (int a = 0; a < 4; a++) s.setLine(a, text[a]);
		s.update();
		Player carol = server.join("carol");
		server.getPluginManager().callEvent(new PlayerInteractEvent(carol, Action.RIGHT_CLICK_BLOCK, sign));
		assertSaw(carol, "Arena #5 does not exist!");
		assertTrue(BowWarfare.getArena(carol) == -1);
	}
}
