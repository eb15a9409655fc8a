/* Stand-in for the Bukkit API (not the real one): the console, which prints what it gets as [console] text and, as an operator, has every permission. */
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		System.out.println("[console] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public boolean isOp() {
		return true;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}
}
