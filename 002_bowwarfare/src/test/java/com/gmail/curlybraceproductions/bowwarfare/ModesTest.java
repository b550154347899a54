/*
 * Tests capture the flag and infection. startCtf and waitForInfection build arena 1 through
 * setUpArena, and the asserts rely on its red and blue spawns and on its flags at x 30 and x 40
 * along z 25. Flags are blocks: breaking the enemy flag picks it up, placing a block next to one's
 * own flag captures it, and the flag block is put back on capture, death or leaving. Timed endings
 * are driven by server.tick at 20 ticks a second.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ModesTest extends ServerTest {
	/**
	 * startCtf sets these to the creator and bob, one on each team, whichever team each landed on.
	 */
	private Player red;
	private Player blue;

	/**
	 * Leaves one player on each team with both flags in place.
	 */
	private void startCtf() {
		Player alice = op("alice");
		setUpArena(alice);
		alice.chat("/bw createGame 1 CTF");
		server.join("bob").chat("/bw join 1");
		red = game(1).RedTeam.get(0);
		blue = game(1).BlueTeam.get(0);
	}

	@Test
	void anEnemyFlagBrokenAndPlacedBesideTheOwnFlagWinsCaptureTheFlag() {
		// The limit is set before the game is created, so two captures win.
		console("bw setCTFCaptureLimit 2");
		startCtf();
		// Game start places both flags as blocks, red's with data 14 and blue's with 11, matching
		// the team helmets.
		assertEquals(35, block(30, 64, 25).getTypeId());
		assertEquals(14, block(30, 64, 25).getData());
		assertEquals(11, block(40, 64, 25).getData());
		// Breaking your own team's flag is cancelled.
		assertTrue(cancelled(new BlockBreakEvent(block(30, 64, 25), red)));
		assertSaw(red, "Cannot pickup your own flag!");
		// Blue's break goes through: the flag block becomes type 0 and blue holds an item with
		// red's value of 14.
		assertFalse(cancelled(new BlockBreakEvent(block(30, 64, 25), blue)));
		assertSaw(red, blue.getName() + " picked up the RED team's flag!");
		assertEquals(0, block(30, 64, 25).getTypeId());
		assertEquals(14, blue.getInventory().getItemInHand().getDurability());
		// Placing a block at y 65, on top of blue's own flag, counts as a capture; the place is
		// cancelled and red's flag block is restored.
		assertTrue(cancelled(new BlockPlaceEvent(block(40, 65, 25), blue)));
		assertSaw(red, blue.getName() + " captured the RED team's flag!");
		// One capture of the two needed is not a win.
		assertEquals(0, config().getInt(blue.getName() + ".Wins"));
		assertEquals(14, block(30, 64, 25).getData());

		Player carol = server.join("carol");
		// The result is ignored; this only picks the flag up again.
		cancelled(new BlockBreakEvent(block(30, 64, 25), blue));
		assertTrue(cancelled(new BlockPlaceEvent(block(40, 65, 25), blue)));
		assertSaw(carol, blue.getName() + " Captured the Flag to win Bow Warfare!");
		assertFalse(game(1).isActive());
		// Once the game is over the flag spot is left empty.
		assertEquals(0, block(30, 64, 25).getTypeId());
		assertEquals(2, config().getInt(blue.getName() + ".Captures"));
		assertEquals(1, config().getInt(blue.getName() + ".Wins"));
		assertEquals(1, config().getInt(red.getName() + ".Losses"));
	}

	@Test
	void aCarriedFlagIsDroppedWhenItsCarrierIsKilledOrLeaves() {
		startCtf();
		cancelled(new BlockBreakEvent(block(30, 64, 25), blue));
		// One 30-damage hit kills blue.
		red.shootBow().hit(blue, 30);
		assertSaw(red, blue.getName() + " dropped the RED team's flag!");
		assertEquals(14, block(30, 64, 25).getData());
		assertSame(Material.BOW, blue.getInventory().getItemInHand().getType());
		// Red now picks up the blue flag and then leaves while carrying it.
		cancelled(new BlockBreakEvent(block(40, 64, 25), red));
		red.chat("/bw leave");
		assertEquals(11, block(40, 64, 25).getData());
		assertSaw(blue, red.getName() + " dropped the BLUE team's flag!");
	}

	@Test
	void theFifteenMinuteTimerEndsCaptureTheFlagWithTheMostCaptures() {
		// Writing the config directly also sets the limit.
		config().set("ctf.captureLimit", 2);
		startCtf();
		cancelled(new BlockBreakEvent(block(30, 64, 25), blue));
		// 41, 64, 25 is beside blue's own flag, which also counts as a capture.
		cancelled(new BlockPlaceEvent(block(41, 64, 25), blue));
		assertSaw(red, blue.getName() + " captured the RED team's flag!");
		assertEquals(14, block(30, 64, 25).getData());
		// The first tick announces the full 15 minutes, and the player's level shows 1500.
		server.tick(1);
		assertSaw(red, "15 minutes remaining!");
		assertEquals(1500, red.getLevel());
		// Another 890 seconds leaves 10 of the 900.
		server.tick(20 * 890);
		assertSaw(red, "10 seconds remaining!");
		assertTrue(game(1).isActive());
		// The last 10 seconds end the game, and blue wins with one capture to none.
		server.tick(20 * 10);
		assertSaw(red, "BLUE team won on CTF on Bow Warfare!");
		assertFalse(game(1).isActive());
	}

	@Test
	void aFlagCarrierMovedToTheOtherTeamWhenTeamsAreRebalancedDropsTheFlag() {
		Player[] mateAndFoe = startTeamGameOfThree("CTF");
		Player carol = server.getPlayer("carol");
		// Carol's enemy flag is blue's at x 40 if she is red, otherwise red's at x 30; its data is
		// saved so the block can be rebuilt.
		Block enemyFlag = game(1).RedTeam.contains(carol) ? block(40, 64, 25) : block(30, 64, 25);
		byte wool = enemyFlag.getData();
		// Both of the pair carry the enemy flag, so whichever of them is moved carries it.
		cancelled(new BlockBreakEvent(enemyFlag, carol));
		// Carol's break removed the block, so it is rebuilt for the mate to break too.
		enemyFlag.setTypeId(35);
		enemyFlag.setData(wool);
		cancelled(new BlockBreakEvent(enemyFlag, mateAndFoe[0]));
		assertEquals(0, enemyFlag.getTypeId());
		// The foe leaving empties its team, so one of the pair is moved over; the moved carrier
		// drops the flag and the block returns with its data.
		mateAndFoe[1].chat("/bw leave");
		assertEquals(35, enemyFlag.getTypeId());
		assertEquals(wool, enemyFlag.getData());
	}

	/**
	 * The creator alone cannot start the game; once bob and carol join there are three humans.
	 */
	private void waitForInfection(Player alice, Player bob, Player carol) {
		setUpArena(alice);
		alice.chat("/bw createGame 1 INF");
		alice.chat("/bw start");
		assertSaw(alice, "Must have at least two players to start!");
		bob.chat("/bw join 1");
		carol.chat("/bw join 1");
		assertSaw(alice, "carol joined the HUMANS! (3)");
	}

	@Test
	void infectionStartsAfterItsCountdownWithAZombieAndEndsWhenTheLastHumanIsInfected() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		waitForInfection(alice, bob, carol);
		// Before the start, bob's move away from the humans spawn is undone and he stays at 30.5.
		bob.move(new Location(bob.getWorld(), 32.5, 64, 20.5));
		bob.move(new Location(bob.getWorld(), 34.5, 64, 20.5));
		assertEquals(30.5, bob.getLocation().getX());
		bob.chat("/bw vote");
		// Five votes are needed to start.
		assertSaw(carol, "bob voted! (1/5 needed to start)");
		bob.chat("/bw vote");
		assertSaw(bob, "Already voted!");
		carol.chat("/bw zombie");
		assertSaw(carol, "You have volunteered for the zombies!");
		bob.chat("/bw start");
		assertSaw(bob, "You do not have access to perform this action!");
		alice.chat("/bw start");
		assertSaw(bob, "alice started the game!");
		// After 200 ticks, ten seconds, the countdown is at its last second; the game is still
		// STARTING until one more tick.
		server.tick(200);
		assertSaw(bob, "Game starting in 1 second!");
		assertSame(carol.getLocation().getWorld(), bob.getWorld());
		assertEquals("STARTING", game(1).Status);
		server.tick(1);
		assertEquals("IN GAME", game(1).Status);
		assertSaw(carol, "Infection - Infect the Humans!");
		// Carol volunteered, so she is the zombie and spawns at 40.5, the blue spawn.
		assertEquals(40.5, carol.getLocation().getX());
		assertEquals(397, carol.getInventory().getHelmet().getTypeId());
		assertEquals(2, carol.getInventory().getHelmet().getDurability());
		assertSame(Material.DIAMOND_SWORD, carol.getInventory().getItemInHand().getType());
		assertTrue(carol.getActivePotionEffects().stream().anyMatch(e -> e.getType() == PotionEffectType.SPEED));
		assertSame(Material.BOW, bob.getInventory().getItemInHand().getType());
		server.join("dave").chat("/bw join 1");
		assertSaw(server.getPlayer("dave"), "Cannot join an infection game that's in progress!");
		// Once the game is running, bob moves freely.
		bob.move(new Location(bob.getWorld(), 34.5, 64, 20.5));
		bob.move(new Location(bob.getWorld(), 36.5, 64, 20.5));
		assertEquals(36.5, bob.getLocation().getX());

		// A zombie's melee hit infects alice, who joins BlueTeam, the zombie side.
		alice.damage(new EntityDamageByEntityEvent(carol, alice, DamageCause.ENTITY_ATTACK, 3));
		assertSaw(bob, "bob is the last remaining human!");
		assertTrue(game(1).BlueTeam.contains(alice));
		bob.damage(new EntityDamageByEntityEvent(alice, bob, DamageCause.ENTITY_ATTACK, 3));
		// Dave was refused earlier but still sees the win.
		assertSaw(server.getPlayer("dave"), "alice infected bob to win Bow Warfare!");
		assertFalse(game(1).isActive());
		// Carol, the first zombie, gets the win, and her potion effects are cleared when the game
		// ends.
		assertEquals(1, config().getInt("carol.Wins"));
		assertEquals(1, config().getInt("bob.Losses"));
		assertTrue(carol.getActivePotionEffects().isEmpty());
	}

	@Test
	void theLastHumanKillingAZombieLeavesWinsAndLossesAndTheGameOn() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		waitForInfection(alice, bob, carol);
		carol.chat("/bw zombie");
		alice.chat("/bw start");
		server.tick(201);
		alice.damage(new EntityDamageByEntityEvent(carol, alice, DamageCause.ENTITY_ATTACK, 3));
		assertSaw(bob, "bob is the last remaining human!");
		// The last human killing a zombie counts as a kill but ends nothing.
		carol.damage(new EntityDamageByEntityEvent(bob, carol, DamageCause.ENTITY_ATTACK, 3));
		assertEquals(1, config().getInt("bob.Kills"));
		assertEquals(0, config().getInt("bob.Losses"));
		assertEquals(0, config().getInt("carol.Wins"));
		assertTrue(game(1).isActive());
	}

	@Test
	void humansWinInfectionWhenItsSevenMinutesRunOut() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		waitForInfection(alice, bob, carol);
		for (String name : new String[] { "dave", "erin" }) server.join(name).chat("/bw join 1");
		// All five players, alice included, vote, and 5 of 5 moves the game to STARTING without
		// /bw start.
		for (Player p : server.getOnlinePlayers()) p.chat("/bw vote");
		assertSaw(carol, "erin voted! (5/5 needed to start)");
		assertEquals("STARTING", game(1).Status);
		// After 201 ticks one zombie has been picked; one more tick announces the 7 minutes.
		server.tick(201);
		assertEquals(1, game(1).BlueTeam.size());
		server.tick(1);
		assertSaw(bob, "7 minutes remaining!");
		assertEquals(700, bob.getLevel());
		// 420 seconds is 7 minutes, and humans win when that time runs out.
		server.tick(20 * 420);
		assertSaw(carol, "Humans won Bow Warfare on Arena #1!");
		assertFalse(game(1).isActive());
	}
}
