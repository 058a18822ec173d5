// Stand-in for the Bukkit server API: the chat colours the plug-ins use, as their format codes.
package org.bukkit;

/**
 * Only two colours, unlike Bukkit's ChatColor.
 */
public enum ChatColor {
	GREEN('a'), BLUE('9');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
