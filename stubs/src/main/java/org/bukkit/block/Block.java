// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** One block position of a world, with its type id, data value and, for a sign, its four lines. */
public class Block {
	private final World world;
	private final int x;
	private final int y;
	private final int z;
	private int typeId;
	private byte data;
	final String[] lines = { "", "", "", "" };

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getTypeId() {
		return typeId;
	}

	public boolean setTypeId(int typeId) {
		this.typeId = typeId;
		return true;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	/** A snapshot of the block: a Sign for a sign post or wall sign. */
	public BlockState getState() {
		if (typeId == Material.SIGN_POST.getId() || typeId == Material.WALL_SIGN.getId()) return new Sign(this);
		return new BlockState(this);
	}
}
