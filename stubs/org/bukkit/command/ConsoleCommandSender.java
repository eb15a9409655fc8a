/* Stand-in for the Bukkit API (not the real one): the console, which prints what it gets as [console] text. */
package org.bukkit.command;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		System.out.println("[console] " + ChatColor.stripColor(message));
	}
}
