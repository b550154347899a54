// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
	private final Block block;
	private final Player player;

	public BlockPlaceEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlockPlaced() {
		return block;
	}
}
