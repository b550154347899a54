// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.block;

/** A copy of a sign's lines; update() writes them back to the block. */
public class Sign extends BlockState {
	private final String[] lines;

	public Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) {
		return lines[index];
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	@Override
	public boolean update() {
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
		return true;
	}
}
