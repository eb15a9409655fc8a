/*
 * Cancels chat messages from muted players, and, while chatenabled is false, from players lacking
 * the tgchat permission. Each blocked player is told why.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

	/**
	 * Public, static and starting as true. While it is false, only holders of EssentialsRec.tgchat
	 * can chat.
	 */
	public static boolean chatenabled = true;
	private final EssentialsRec plugin;

	public PlayerChat(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (EssentialsRec.mutedplayers.contains(p.getName())) {
			e.setCancelled(true);
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("MutedMsg"));
		} else if (!chatenabled && !p.hasPermission("EssentialsRec.tgchat")) {
			e.setCancelled(true);
			p.sendMessage(plugin.prefix + "§cThe chat is switched off.");
		}
	}
}
