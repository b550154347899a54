// Stand-in for the Bukkit API (see README.md), written from the plug-ins' calls.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), DARK_GRAY('8'), DARK_RED('4'), RED('c'), BLUE('9'), AQUA('b'), GREEN('a'), YELLOW('e'), WHITE('f'), BOLD('l'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/**
	 * This drops § and whatever character follows it, where Bukkit drops only valid colour and
	 * format codes.
	 */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
