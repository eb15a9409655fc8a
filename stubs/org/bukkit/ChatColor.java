/* Stand-in for the Bukkit API (not the real one): colour codes in chat text. */
package org.bukkit;

public final class ChatColor {

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] b = text.toCharArray();
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altColorChar && CODES.indexOf(b[i + 1]) > -1) {
				b[i] = '§';
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)§[0-9A-FK-OR]", "");
	}
}
