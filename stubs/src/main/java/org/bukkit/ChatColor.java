// Stand-in for Bukkit's ChatColor, not the real API.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
