/*
 * Tests the operator setup commands and the lobby they feed: the lobby spawn, the sign wall
 * listing arenas, arenas themselves, spawns per game type and team, flags, the CTF capture limit
 * and join signs. Setup is stored in the plug-in's config, which the tests read back by keys such
 * as arenas.<n>.spawns.<type>.<team>.numberOf. Attempts by non-ops are checked to leave the config
 * unchanged. One test restarts the server without WorldEdit to check the commands that need a
 * selection.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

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
		// There is no lobby spawn until setUpArena runs.
		bob.chat("/bw spawn");
		assertSaw(bob, "The Bow Warfare lobby spawn is not set!");
		bob.chat("/bw setLobbySpawn");
		assertSaw(bob, "You do not have access to perform this action!");
		setUpArena(alice);
		assertSaw(alice, "Set the lobby spawn");
		bob.chat("/bw spawn");
		// 70 is the y of the lobby spawn set in setUpArena.
		assertEquals(70, bob.getLocation().getY());
		bob.chat("/bw join 1");
		bob.chat("/bw spawn");
		assertSaw(bob, "Cannot teleport to spawn while in game!");
	}

	@Test
	void lobbyWallShowsEachArenaAndIsRedrawnAsGamesChange() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		assertSaw(alice, "Set the lobby wall");
		// The wall is the signs at x 10 to 13, y 66, z 5; read left to right, the first is arena
		// 1's join sign and the second shows its status.
		assertArrayEquals(new String[] { "[BowWarfare]", "Click to Join", "Arena 1", "" }, lines(10, 66, 5));
		assertArrayEquals(new String[] { "WAITING", "", "", "" }, lines(11, 66, 5));
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		// Once bob has joined, the status sign shows the state, the type and a player count of 2,
		// and the next sign lists the players.
		assertArrayEquals(new String[] { "IN GAME", "FFA", "2", "" }, lines(11, 66, 5));
		assertArrayEquals(new String[] { "alice", "bob", "", "" }, lines(12, 66, 5));
		// Flipping stores right_to_left and mirrors the layout, so the join sign moves from x 10
		// to x 13.
		alice.chat("/bw flipLobbyWall");
		assertEquals("right_to_left", config().getString("wall.flip"));
		assertArrayEquals(new String[] { "[BowWarfare]", "Click to Join", "Arena 1", "" }, lines(13, 66, 5));
		bob.chat("/bw leave");
		// In the flipped layout x 11 holds the player list, which now has only alice.
		assertArrayEquals(new String[] { "alice", "", "", "" }, lines(11, 66, 5));
	}

	@Test
	void lobbyWallNeedsWorldEditAndAStraightSelection() throws Exception {
		Player alice = op("alice");
		alice.chat("/bw setLobbyWall");
		assertSaw(alice, "You must make a world edit selection first!");
		// The corners differ in both x and z, so the selection is not a straight line.
		select(alice, 1, 64, 1, 5, 64, 5);
		alice.chat("/bw setLobbyWall");
		assertSaw(alice, "Your selection must be a straight line!");
		assertFalse(config().getBoolean("wall.set"));

		// The class loader hides every resource whose text contains 'name: WorldEdit', so the
		// restarted server runs without WorldEdit.
		restart(new ClassLoader(getClass().getClassLoader()) {
			@Override
			public Enumeration<URL> getResources(String name) throws IOException {
				List<URL> found = new ArrayList<>();
				for (URL url : Collections.list(super.getResources(name))) {
					try (InputStream in = url.openStream()) {
						if (!new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("name: WorldEdit")) found.add(url);
					}
				}
				return Collections.enumeration(found);
			}
		});
		// The restarted server has none of the earlier ops or players, so alice joins again as an
		// op.
		alice = op("alice");
		alice.chat("/bw setLobbyWall");
		assertSaw(alice, "Please install World Edit!");
		alice.chat("/bw createArena");
		// setFlag also needs WorldEdit.
		alice.chat("/bw setFlag 1 red");
		assertSaw(alice, "Please install World Edit!");
	}

	@Test
	void opsCreateAndDeleteArenasAndTheirGames() {
		Player alice = op("alice");
		setUpArena(alice);
		alice.chat("/bw createArena");
		alice.chat("/bw setNextSpawn 2 FFA");
		alice.chat("/bw createGame 2 FFA");
		// The message checked is the one from createArena.
		assertSaw(alice, "Created arena #2 in 'world'");
		// Bob is not an op, so the arena count stays at 2.
		server.join("bob").chat("/bw deleteLastArena");
		assertEquals(2, config().getInt("arenas.numberOf"));
		alice.chat("/bw deleteLastArena");
		assertSaw(alice, "Deleted arena #2 in 'world' and all of its spawns");
		// Deleting arena 2 ends the game alice was in and clears that arena's FFA spawns.
		assertEquals(-1, bw().getArena(alice));
		assertEquals(0, config().getInt("arenas.2.spawns.FFA.numberOf"));
		alice.chat("/bw deleteAllArenas");
		assertSaw(alice, "Deleted all arenas in all of their worlds and all of their spawns");
		// A second deleteAllArenas finds nothing left to delete.
		alice.chat("/bw deleteAllArenas");
		assertSaw(alice, "There are no arenas to delete!");
	}

	@Test
	void opsSetAndDeleteSpawnsForFfaAndEachTeam() {
		Player alice = op("alice");
		alice.chat("/bw createArena");
		stand(alice, 3.5, 64, 4.5);
		alice.chat("/bw setNextSpawn 1 FFA");
		assertSaw(alice, "Set spawn #1 for arena #1 for game type 'FFA'");
		alice.chat("/bw setNextSpawn 1 FFA red");
		assertSaw(alice, "You cannot specify a team for FFA!");
		alice.chat("/bw setNextSpawn 1 TDM");
		assertSaw(alice, "You must specify a team for TDM!");
		// Team names are matched regardless of case: 'Blue' sets the blue team.
		alice.chat("/bw setNextSpawn 1 CTF Blue");
		assertSaw(alice, "Set spawn #1 for arena #1 for game type 'CTF' for the blue team");
		alice.chat("/bw setNextSpawn 1 INF red");
		assertSaw(alice, "You must use 'humans' or 'zombies' when setting a spawn for Infection!");
		alice.chat("/bw setNextSpawn 1 INF zombies");
		assertSaw(alice, "Set spawn #1 for arena #1 for game type 'INF' for the Zombies");
		// TEAM red sets several team types at once: the INF humans spawn announced here, the TDM
		// red z of 4.5 checked below, and the CTF red count of 1 checked later.
		alice.chat("/bw setNextSpawn 1 TEAM red");
		assertSaw(alice, "Set spawn #1 for arena #1 for game type 'INF' for the Humans");
		assertEquals(4.5, config().getDouble("arenas.1.spawns.TDM.red.1.z"));
		alice.chat("/bw setNextSpawn 1 TDM green");
		assertSaw(alice, "'green' is not a valid team!");
		alice.chat("/bw deleteLastSpawn 1 INF zombies");
		assertSaw(alice, "Deleted spawn #1 on INF in arena #1 for the Zombies");
		alice.chat("/bw deleteAllSpawns 1 TDM red");
		assertSaw(alice, "Deleted all spawns on 'TDM' in arena #1 for the red team");
		// deleteLastSpawn after deleteAllSpawns finds nothing, and the FFA count stays at 0.
		console("bw deleteAllSpawns 1 FFA");
		console("bw deleteLastSpawn 1 FFA");
		assertEquals(0, config().getInt("arenas.1.spawns.FFA.numberOf"));
		assertEquals(1, config().getInt("arenas.1.spawns.CTF.red.numberOf"));
		// Humans is not a CTF team, so neither delete touches the CTF red spawn.
		alice.chat("/bw deleteLastSpawn 1 CTF humans");
		assertSaw(alice, "There are no spawns set on 'CTF' for arena #1 for the humans team!");
		alice.chat("/bw deleteAllSpawns 1 CTF humans");
		assertEquals(1, config().getInt("arenas.1.spawns.CTF.red.numberOf"));
	}

	@Test
	void opsSetFlagsFromOneBlockAndTheCaptureLimit() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		alice.chat("/bw createArena");
		// Two blocks are selected, which setFlag refuses.
		select(alice, 30, 64, 25, 31, 64, 25);
		alice.chat("/bw setFlag 1 red");
		assertSaw(alice, "You must only select one block!");
		setFlags(alice);
		assertSaw(alice, "Set the flag for the 'red' team on arena #1!");
		assertTrue(config().getBoolean("arenas.1.flags.blue.set"));
		// setFlags put the blue flag at x 40.
		assertEquals(40, config().getInt("arenas.1.flags.blue.x"));

		// The change is announced to every player, bob included.
		alice.chat("/bw setCTFCaptureLimit 3");
		assertSaw(bob, "CTF Capture Limit Changed to 3!");
		alice.chat("/bw setCTFCaptureLimit 3");
		assertSaw(alice, "The CTF capture limit is already 3!");
		// 16 is outside 1 to 15, so the limit stays at 3.
		alice.chat("/bw setCTFCaptureLimit 16");
		assertSaw(alice, "Correct usage: /bw setCTFCaptureLimit <1-15>");
		assertEquals(3, config().getInt("ctf.captureLimit"));
	}

	@Test
	void clickingAJoinSignStartsOrJoinsThatArenasGame() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		Block wall = block(10, 66, 5);
		// Either kind of click on the wall's join sign works: alice's click starts arena 1's game
		// and bob's click joins it.
		server.getPluginManager().callEvent(new PlayerInteractEvent(alice, Action.LEFT_CLICK_BLOCK, wall));
		assertEquals(1, bw().getArena(alice));
		server.getPluginManager().callEvent(new PlayerInteractEvent(bob, Action.RIGHT_CLICK_BLOCK, wall));
		assertEquals(1, bw().getArena(bob));

		// A hand-made sign with the join text is read for its arena number: a word gives a
		// formatting error, and 7 gives an unknown arena.
		Block sign = block(0, 64, 3);
		sign.setTypeId(Material.SIGN_POST.getId());
		Sign s = (Sign) sign.getState();
		s.setLine(0, "[BowWarfare]");
		s.setLine(1, "Click to Join");
		s.setLine(2, "Arena two");
		s.update();
		Player carol = server.join("carol");
		server.getPluginManager().callEvent(new PlayerInteractEvent(carol, Action.RIGHT_CLICK_BLOCK, sign));
		assertSaw(carol, "Incorrect sign formatting!");
		s.setLine(2, "Arena 7");
		s.update();
		server.getPluginManager().callEvent(new PlayerInteractEvent(carol, Action.RIGHT_CLICK_BLOCK, sign));
		assertSaw(carol, "Arena #7 does not exist!");
	}
}
