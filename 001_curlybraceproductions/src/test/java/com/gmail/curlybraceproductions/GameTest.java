/*
 * Plays whole games through chat commands and simulated arrows, checking the kit given on joining,
 * team balance, operator shutdowns, the win limits for each game type and which hits count. Arena
 * 1 comes from setUpArena, with its spawn at x 20.5 and the lobby at height 70. State is read back
 * from BowWarfare.Games, from player inventories and health, and from the saved config.
 */
package com.gmail.curlybraceproductions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class GameTest extends ServerTest {
	@Test
	void playersJoinAnFfaGameWithTheKitAndLeaveWithTheirInventories() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		bob.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD));
		// Game types are matched without regard to case, so lower-case ffa starts a free-for-all.
		alice.chat("/bw createGame 1 ffa");
		bob.chat("/bw join 1");
		assertSaw(alice, "bob joined the game!");
		assertSaw(bob, "Free For All - Defeat All Enemies!");
		// Joining moves the player to the arena spawn at x 20.5 and swaps their inventory for an
		// Infinity bow and an arrow.
		assertEquals(20.5, bob.getLocation().getX());
		ItemStack bow = bob.getInventory().getItemInHand();
		assertSame(Material.BOW, bow.getType());
		assertEquals(1, bow.getEnchantmentLevel(Enchantment.ARROW_INFINITE));
		assertTrue(bob.getInventory().contains(new ItemStack(Material.ARROW)));
		// A second join and an arena that is not a number are both refused with a message.
		bob.chat("/bw join 1");
		assertSaw(bob, "Cannot join multiple games!");
		bob.chat("/bw join one");
		assertSaw(bob, "Correct usage: /bw join <Arena>");

		// Leaving gives back the stored sword and sends the player to the lobby height of 70.
		bob.chat("/bw leave");
		assertSaw(alice, "bob left the game!");
		assertSame(Material.DIAMOND_SWORD, bob.getInventory().getItemInHand().getType());
		assertEquals(70, bob.getLocation().getY());
		// Once the last player leaves, the game is no longer active.
		alice.chat("/bw leave");
		assertFalse(BowWarfare.Games[1].isActive());
		alice.chat("/bw leave");
		assertSaw(alice, "Not in game!");
	}

	@Test
	void createGameRefusesCtfUnknownTypesAndBusyOrMissingArenas() {
		Player alice = op("alice");
		// An arena with no lobby wall cannot host a game, so createGame only works after
		// setUpArena.
		alice.chat("/bw createArena");
		alice.chat("/bw createGame 1 FFA");
		assertSaw(alice, "The Lobby Wall is not set! Please ask an OP to set the lobby wall!");
		setUpArena(alice);
		alice.chat("/bw createGame 1 CTF");
		assertSaw(alice, "Sorry, but CTF is not implemented in this version of Bow Warfare!");
		alice.chat("/bw createGame 1 DM");
		assertSaw(alice, "'DM' is not a valid game type!");
		// Only two arenas exist here, the one made above and the one setUpArena makes, so arena 3
		// is unknown.
		alice.chat("/bw createGame 3 FFA");
		assertSaw(alice, "Arena #3 does not exist!");
		// The second TDM request collides with the game the first one started.
		alice.chat("/bw createGame 1 TDM");
		alice.chat("/bw createGame 1 TDM");
		assertSaw(alice, "Arena #1 is already in use!");
		Player bob = server.join("bob");
		// Arena 2 never received spawns, because setUpArena only sets spawns on arena 1, so the
		// game there fails and stays inactive.
		bob.chat("/bw createGame 2 FFA");
		assertSaw(bob, "There are no spawn points for 'FFA' on Arena #2!");
		assertFalse(BowWarfare.Games[2].isActive());
	}

	@Test
	void tdmTeamsAreBalancedAndWearTheirWool() {
		Player alice = op("alice");
		setUpArena(alice);
		alice.chat("/bw createGame 1 TDM");
		// The operator and two joiners split two to one, so the team sizes differ by exactly 1.
		server.join("bob").chat("/bw join 1");
		server.join("carol").chat("/bw join 1");
		Game game = BowWarfare.Games[1];
		assertEquals(1, Math.abs(game.RedTeam.size() - game.BlueTeam.size()));
		// Helmets are wool whose durability marks the team: 14 on red players and 11 on blue.
		for (Player p : game.RedTeam) assertEquals(14, p.getInventory().getHelmet().getDurability());
		for (Player p : game.BlueTeam) assertEquals(11, p.getInventory().getHelmet().getDurability());
		assertSame(Material.WOOL, alice.getInventory().getHelmet().getType());
		alice.chat("/bw leave");
		// Leaving takes the team helmet away, and no helmet is left behind.
		assertNull(alice.getInventory().getHelmet());
	}

	@Test
	void opsShutGamesDown() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		// A second arena with its own FFA spawn lets a non-operator run a separate game, which
		// shutDownAllGames ends later.
		alice.chat("/bw createArena");
		alice.chat("/bw setNextSpawn 2 FFA");
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw shutDownGame 1");
		assertSaw(bob, "You do not have access to this command!");
		bob.chat("/bw createGame 2 FFA");
		// Shutting down arena 1 removes its players, including the operator who started the game.
		alice.chat("/bw shutDownGame 1");
		assertSaw(alice, "Shut down the Bow Warfare game on arena #1");
		assertEquals(-1, BowWarfare.getArena(alice));
		alice.chat("/bw shutDownGame 1");
		assertSaw(alice, "Arena #1 does not have an active Bow Warfare game!");
		// The console ends every remaining game, so the game count drops to zero.
		console("bw shutDownAllGames");
		assertEquals(-1, BowWarfare.getArena(bob));
		assertEquals(0, BowWarfare.getNumberOfGames());
	}

	@Test
	void twentyFiveLethalArrowsWinFreeForAll() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		setUpArena(alice);
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		// A 3-damage hit leaves the target on 17 of 20 health, so arrows that do not kill simply
		// hurt.
		alice.shootBow().hit(bob, 3);
		assertEquals(17, bob.getHealth());
		// Each 30-damage arrow kills. The victim comes back on full health instead of dying for
		// real, and killstreaks are announced at 3 and 10 but not at 4.
		for (int a = 1; a <= 24; a++) alice.shootBow().hit(bob, 30);
		assertEquals(20, bob.getHealth());
		assertSaw(bob, "alice killed bob");
		assertSaw(bob, "alice got a killstreak of 3!");
		assertSaw(bob, "alice got a killstreak of 10!");
		assertFalse(saw(bob, "killstreak of 4!"));
		// After 24 kills the game reports one kill to go and is still active, so the FFA limit is
		// 25.
		assertSaw(bob, "alice is 1 kills away from winning!");
		assertTrue(BowWarfare.Games[1].isActive());

		// The 25th kill ends the game and saves kills, wins, deaths and losses to the config.
		alice.shootBow().hit(bob, 30);
		assertSaw(carol, "alice killed bob to win Bow Warfare!");
		assertFalse(BowWarfare.Games[1].isActive());
		assertEquals(25, config().getInt("alice.Kills"));
		assertEquals(1, config().getInt("alice.Wins"));
		assertEquals(25, config().getInt("bob.Deaths"));
		assertEquals(1, config().getInt("bob.Losses"));
		bob.chat("/bw stats");
		assertSaw(bob, "Losses: 1");
	}

	@Test
	void fiftyTeamKillsWinTeamDeathmatch() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		alice.chat("/bw createGame 1 TDM");
		bob.chat("/bw join 1");
		// Kills count for the team. With two players, each kill adds one for the shooter's team,
		// so 49 leaves one to go and the 50th wins.
		for (int a = 1; a <= 49; a++) bob.shootBow().hit(alice, 30);
		assertTrue(saw(bob, "team is 1 kills away from winning!"));
		bob.shootBow().hit(alice, 30);
		assertSaw(alice, "bob killed alice to win Bow Warfare!");
		assertEquals(1, config().getInt("bob.Wins"));
		assertEquals(1, config().getInt("alice.Losses"));
		assertFalse(BowWarfare.Games[1].isActive());
	}

	@Test
	void onlyArrowsFromOpponentsInTheSameGameHurt() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		setUpArena(alice);
		alice.chat("/bw createGame 1 TDM");
		bob.chat("/bw join 1");
		carol.chat("/bw join 1");
		Game game = BowWarfare.Games[1];
		// Carol's teammate is whichever of alice and bob has the same red-team membership as
		// carol, and the other one is the foe.
		Player mate = game.RedTeam.contains(carol) == game.RedTeam.contains(alice) ? alice : bob;
		Player foe = mate == alice ? bob : alice;
		// An arrow from a teammate does nothing, while an arrow from an enemy deals its full 5
		// damage.
		carol.shootBow().hit(mate, 5);
		assertEquals(20, mate.getHealth());
		carol.shootBow().hit(foe, 5);
		assertEquals(15, foe.getHealth());
		// Melee damage between players in the game is cancelled, so only arrows count.
		foe.damage(new EntityDamageByEntityEvent(carol, foe, DamageCause.ENTITY_ATTACK, 5));
		assertEquals(15, foe.getHealth());
		Player dave = server.join("dave");
		// Arrows from a player outside the game, or from no shooter at all, do not hurt players in
		// it.
		dave.shootBow().hit(foe, 5);
		new Arrow(dave.getLocation(), null).hit(foe, 5);
		assertEquals(15, foe.getHealth());
		// Between two players who are both outside any game, an arrow hurts as usual (20 down to
		// 15), and the shooter is not moved.
		Location away = dave.getLocation();
		dave.shootBow().hit(server.join("erin"), 5);
		assertEquals(15, server.getPlayer("erin").getHealth());
		assertEquals(away.getX(), dave.getLocation().getX());
	}
}
