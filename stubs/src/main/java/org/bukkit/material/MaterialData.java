// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.material;

public class MaterialData {
	private final byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
