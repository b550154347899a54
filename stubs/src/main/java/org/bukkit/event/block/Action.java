// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
