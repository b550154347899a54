/*
 * JUnit tests that drive the plug-in through chat commands and events on a server started fresh
 * for each test. They cover joining and leaving, the checks in createGame, TDM team balancing,
 * shutting games down, and the FFA and TDM win conditions. Most tests first call setUpArena, which
 * puts the lobby spawn at y 70, the FFA spawn at x 20.5, red team spawns at x 30.5 and blue at x
 * 40.5; the coordinates asserted below come from there. Messages are matched by assertSaw with
 * colours stripped, and player statistics are read back from the plug-in's config under each
 * player's name.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GameTest extends ServerTest {
	@Test
	void playersJoinWithTheKitAndLeaveWithInventoryGameModeLevelAndExp() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		// Bob's sword, creative mode, level 7 and half an experience bar are what leaving must
		// give back; joining must replace them with the kit and survival mode.
		bob.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		bob.setGameMode(GameMode.CREATIVE);
		bob.setLevel(7);
		bob.setExp(0.5f);
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		// The count of 2 shows that alice, who created the game, is already in it.
		assertSaw(alice, "bob joined the game! (2)");
		assertSaw(bob, "Free for All - Defeat All Enemies!");
		assertSame(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals(0, bob.getLevel());
		// 20.5 is the x of the single FFA spawn from setUpArena.
		assertEquals(20.5, bob.getLocation().getX());
		ItemStack bow = bob.getInventory().getItemInHand();
		assertEquals(1, bow.getEnchantmentLevel(Enchantment.ARROW_INFINITE));
		assertTrue(bob.getInventory().contains(new ItemStack(Material.ARROW)));

		bob.chat("/bw leave");
		assertSaw(alice, "bob left the game! (1)");
		// Leaving restores the saved state and sends bob to the lobby spawn, whose y is 70.
		assertSame(Material.DIAMOND_SWORD, bob.getInventory().getItemInHand().getType());
		assertSame(GameMode.CREATIVE, bob.getGameMode());
		assertEquals(7, bob.getLevel());
		assertEquals(0.5f, bob.getExp());
		assertEquals(70, bob.getLocation().getY());
		// Alice is the last player, so her leaving stops the game.
		alice.chat("/bw leave");
		assertFalse(game(1).isActive());
	}

	@Test
	void joinStartsARandomTypeAmongThoseWithSpawnsAndCreateGameChecksItsArguments() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		// Only the lobby spawn and an empty arena exist here, so join finds no spawns for any game
		// type.
		stand(alice, 0.5, 70, 0.5);
		alice.chat("/bw setLobbySpawn");
		alice.chat("/bw createArena");
		bob.chat("/bw join 1");
		assertSaw(bob, "There are no spawn points set for arena #1!");
		alice.chat("/bw setNextSpawn 1 INF humans");
		bob.chat("/bw join 1");
		// A humans spawn alone is not enough for INF, so bob ends up in no arena (-1).
		assertEquals(-1, bw().getArena(bob));
		alice.chat("/bw setNextSpawn 1 INF zombies");
		bob.chat("/bw join 1");
		// Both INF spawns are set and no others, so INF is the only type with spawns and the
		// random pick must be INF.
		assertEquals("INF", game(1).GameType);
		alice.chat("/bw createGame 1 FFA");
		// Arena 1 is taken by the INF game that bob's join started.
		assertSaw(alice, "Arena #1 is already in use!");
		alice.chat("/bw createGame 2 FFA");
		assertSaw(alice, "Arena #2 does not exist!");
		alice.chat("/bw createGame 0 DM");
		assertSaw(alice, "'DM' is not a valid game type!");
		alice.chat("/bw createArena");
		// Arena 2's only FFA spawn is at y 0.
		stand(alice, 0.5, 0, 0.5);
		alice.chat("/bw setNextSpawn 2 FFA");
		// The preemptive timeout makes the test fail after 5 seconds instead of blocking if the
		// command never returns.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> alice.chat("/bw createGame 2 FFA"));
		assertSaw(alice, "Could not load the spawns correctly for 'FFA'!");
		assertFalse(game(2).isActive());
	}

	@Test
	void tdmTeamsAreBalancedWearTheirWoolAndAreRebalancedWhenPlayersLeave() {
		Player alice = op("alice");
		setUpArena(alice);
		alice.chat("/bw createGame 1 TDM");
		// With alice that makes four players, so the teams must split two and two.
		for (String name : new String[] { "bob", "carol", "dave" }) server.join(name).chat("/bw join 1");
		Game game = game(1);
		assertEquals(2, game.RedTeam.size());
		// Red helmets carry durability 14 and blue ones 11; ModesTest finds the same values on the
		// red and blue flag blocks.
		for (Player p : game.RedTeam) assertEquals(14, p.getInventory().getHelmet().getDurability());
		for (Player p : game.BlueTeam) assertEquals(11, p.getInventory().getHelmet().getDurability());
		// 30.5 is the x of the red team spawn.
		for (Player p : game.RedTeam) assertEquals(30.5, p.getLocation().getX());
		// The leaver is read before anyone leaves, because RedTeam shrinks as players go.
		Player leaver = game.RedTeam.get(0);
		leaver.chat("/bw leave");
		// Once both red players have left, red has none and blue has two, so one blue player is
		// moved over to make it 1 and 1.
		game.RedTeam.get(0).chat("/bw leave");
		assertEquals(1, game.RedTeam.size());
		assertEquals(1, game.BlueTeam.size());
		assertSaw(game.RedTeam.get(0), "You were moved to the RED team!");
		assertEquals(14, game.RedTeam.get(0).getInventory().getHelmet().getDurability());
		// The leaver had no helmet before joining, and that is what comes back instead of the team
		// wool.
		assertNull(leaver.getInventory().getHelmet());
	}

	@Test
	void opsShutGamesDown() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		alice.chat("/bw createGame 1 FFA");
		// Bob is not an op, so he is refused.
		bob.chat("/bw shutDownGame 1");
		assertSaw(bob, "You do not have access to perform this action!");
		// The console can shut a game down without being a player, and doing so takes alice out of
		// arena 1.
		console("bw shutDownGame 1");
		assertEquals(-1, bw().getArena(alice));
		alice.chat("/bw shutDownGame 1");
		assertSaw(alice, "Arena #1 does not have an active Bow Warfare game!");
		// Nothing is asserted about bob's attempt; whatever it leaves behind, shutDownAllGames
		// must bring the count to zero.
		bob.chat("/bw createGame 1 TDM");
		alice.chat("/bw shutDownAllGames");
		assertSaw(alice, "Shut down all Bow Warfare games on all arenas");
		assertEquals(0, bw().getNumberOfGames());
	}

	@Test
	void twentyFiveKillsWinFreeForAllWithFirstBloodAndStreaks() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		setUpArena(alice);
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		// A melee hit of 1 from alice leaves bob at 13 rather than 19, so the plug-in changes the
		// damage given in the event.
		bob.damage(new EntityDamageByEntityEvent(alice, bob, DamageCause.ENTITY_ATTACK, 1));
		assertEquals(13, bob.getHealth());
		// Each 30-damage hit kills bob, so 24 hits give alice 24 kills: a streak is announced at
		// 20 but not at 3, and 24 of 25 leaves her 1 kill short.
		for (int a = 1; a <= 24; a++) alice.shootBow().hit(bob, 30);
		assertSaw(bob, "First Blood! alice killed bob");
		assertSaw(bob, "alice got a killstreak of 20!");
		assertFalse(saw(bob, "killstreak of 3!"));
		assertSaw(bob, "alice is 1 kills away from winning!");
		alice.shootBow().hit(bob, 30);
		// Carol never joined, so the win message also reaches players outside the game.
		assertSaw(carol, "alice killed bob to win Bow Warfare!");
		assertFalse(game(1).isActive());
		// Stats are keyed by player name: alice has 25 kills and one win, and bob, the only other
		// player, has one loss.
		assertEquals(25, config().getInt("alice.Kills"));
		assertEquals(1, config().getInt("alice.Wins"));
		assertEquals(1, config().getInt("bob.Losses"));
	}

	@Test
	void fiftyTeamKillsWinTeamDeathmatchAndTeamMatesOrOtherGamesCannotHurt() {
		// The mate is on carol's team and the foe is on the other.
		Player[] mateAndFoe = startTeamGameOfThree("TDM");
		Player mate = mateAndFoe[0];
		Player foe = mateAndFoe[1];
		Player carol = server.getPlayer("carol");
		// Friendly fire is blocked, so the mate stays at full health (20).
		carol.shootBow().hit(mate, 5);
		assertEquals(20, mate.getHealth());
		// Dave is in no game, so his arrow does not hurt the foe.
		server.join("dave").shootBow().hit(foe, 5);
		assertEquals(20, foe.getHealth());
		// The team limit is 50; carol scores 49 alone, one short of it.
		for (int a = 1; a <= 49; a++) carol.shootBow().hit(foe, 30);
		assertSaw(foe, "team is 1 kills away from winning!");
		carol.shootBow().hit(foe, 30);
		assertSaw(server.getPlayer("dave"), "carol killed " + foe.getName() + " to win Bow Warfare!");
		// The mate scored nothing but still gets a win along with its team.
		assertEquals(1, config().getInt(mate.getName() + ".Wins"));
		assertEquals(1, config().getInt(foe.getName() + ".Losses"));
	}
}
