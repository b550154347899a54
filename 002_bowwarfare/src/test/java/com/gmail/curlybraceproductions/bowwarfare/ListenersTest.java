/*
 * Tests that the listeners lock down players who are in a game and leave others alone. Each guard
 * is fired once before the player joins and once after; cancelled reports whether a listener
 * cancelled the event.
 */
package com.gmail.curlybraceproductions.bowwarfare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {
	@Test
	void playersInAGameCannotChangeTheWorldItemsWorldOrRunOtherCommandsAndLeaveWhenTheyQuit() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		setUpArena(alice);
		// Bob is not in a game yet, so breaking a block is allowed.
		assertFalse(cancelled(new BlockBreakEvent(block(1, 64, 1), bob)));
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		assertTrue(cancelled(new BlockBreakEvent(block(1, 64, 1), bob)));
		assertTrue(cancelled(new BlockPlaceEvent(block(1, 64, 1), bob)));
		assertTrue(cancelled(new PlayerDropItemEvent(bob)));
		assertTrue(cancelled(new PlayerPickupItemEvent(bob)));
		// Moving to another world is refused, and the player is told why.
		assertFalse(bob.teleport(new Location(server.createWorld("nether"), 0, 64, 0)));
		assertSaw(bob, "You cannot teleport while in a Bow Warfare game!");
		// A /bw command is still parsed in game; an unknown one gets its own message rather than
		// the block on other commands.
		bob.chat("/bw fly");
		assertSaw(bob, "'/bw fly' is an unknown BowWarfare command!");
		bob.chat("//pos1");
		assertSaw(bob, "You cannot send non-BowWarfare commands while in game!");
		// Alice is also in the game, yet her WorldEdit command still goes through.
		alice.chat("//pos1");
		assertSaw(alice, "Position 1 set to");

		// Quitting the server has the same effect as /bw leave, announcement included.
		server.quit(bob);
		assertEquals(-1, bw().getArena(bob));
		assertSaw(alice, "bob left the game! (1)");
	}

	@Test
	void gameListenersGuardDamageHungerInventoryBowsArrowsAndDeath() {
		Player alice = op("alice");
		Player bob = server.join("bob");
		Player carol = server.join("carol");
		setUpArena(alice);
		assertFalse(cancelled(new EntityDamageEvent(bob, DamageCause.FALL, 2)));
		assertFalse(cancelled(new FoodLevelChangeEvent(bob)));
		assertFalse(cancelled(new InventoryClickEvent(bob)));
		alice.chat("/bw createGame 1 FFA");
		bob.chat("/bw join 1");
		carol.chat("/bw join 1");
		assertTrue(cancelled(new EntityDamageEvent(bob, DamageCause.FALL, 2)));
		assertTrue(cancelled(new FoodLevelChangeEvent(bob)));
		assertTrue(cancelled(new InventoryClickEvent(bob)));

		// A worn bow is repaired to durability 0 when it fires.
		bob.getInventory().getItemInHand().setDurability((short) 40);
		Arrow arrow = bob.shootBow();
		assertEquals(0, bob.getInventory().getItemInHand().getDurability());
		assertEquals(30, arrow.getVelocity().getZ(), 1e-9);
		// Landed arrows from players in a game are removed, but dave, who is in no game, leaves
		// his in the world.
		arrow.land();
		assertFalse(bob.getWorld().getEntities().contains(arrow));
		Arrow stray = server.join("dave").shootBow();
		stray.land();
		assertTrue(bob.getWorld().getEntities().contains(stray));

		// Void damage is announced as a death in the game and takes bob out of it.
		bob.damage(new EntityDamageEvent(bob, DamageCause.VOID, 4));
		assertSaw(alice, "bob Perished in the void!");
		assertEquals(-1, bw().getArena(bob));
		// A real death event forces carol to leave.
		server.getPluginManager().callEvent(new PlayerDeathEvent(carol));
		assertSaw(carol, "You have actually died while in a Bow Warfare game! Forcing you to leave...");
		assertEquals(-1, bw().getArena(carol));
	}

	@Test
	void theAuthorsJoiningIsAnnounced() {
		// Joining under one particular player name is announced to the other players.
		Player alice = server.join("alice");
		server.join("PluginMaker_Two");
		assertSaw(alice, "Bow Warfare Author PluginMaker_Two Joined the Game!");
	}
}
