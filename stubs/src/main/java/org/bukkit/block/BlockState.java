// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.block;

public class BlockState {
	protected final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/**
	 * This writes nothing back and always returns true, where Bukkit writes the state to its
	 * block.
	 */
	public boolean update() {
		return true;
	}
}
