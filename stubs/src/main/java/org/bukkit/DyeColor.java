// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit;

public enum DyeColor {
	RED((byte) 14), BLUE((byte) 11);

	private final byte woolData;

	DyeColor(byte woolData) {
		this.woolData = woolData;
	}

	public byte getData() {
		return woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
