package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the codes Holler uses, as section-sign codes. */
public enum ChatColor {
	GOLD('6'), ITALIC('o'), RED('c');

	final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(alt + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
