// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only four of Bukkit's chat colors.
 */
public enum ChatColor {
	RED, GREEN, WHITE, BOLD;
	public String toString() {return "\u00a7" + "cafl".charAt(ordinal());}
}
