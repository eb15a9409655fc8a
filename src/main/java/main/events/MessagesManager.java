/*
 * Static helpers that send chat text, translating &-style color codes to section-sign codes before
 * broadcasting or adding the prefix.
 */
package main.events;

import main.Configs;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessagesManager {

	/**
	 * This is read once when the class loads, so later changes to the messages config are not
	 * picked up.
	 */
	private static String prefix = Configs.messagescfg.getString("Prefix");
	
	
	
	public static void bcastMessage(String msg) {
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		Bukkit.getServer().broadcastMessage("§8[§cBroadcast§8]§7" + msg);
	}
	
	public static void toMuchArgs(Player p) {
		p.sendMessage(prefix+"§cTo many arguments. Use /help!");
	}
	
	public static void sendMessage(Player p, String msg) {
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		p.sendMessage(prefix + msg);
	}
	
}
