/*
 * Flips the static PlayerChat.chatenabled flag for holders of EssentialsRec.tgchat and broadcasts
 * the new state with the sender's display name. Because the flag is static, one /tgchat changes
 * chat for the whole server until the next one.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleChat implements CommandExecutor {

	private final EssentialsRec plugin;

	public ToggleChat(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.tgchat")) {
			if (args.length == 0) {
				PlayerChat.chatenabled = !PlayerChat.chatenabled;
				String state = PlayerChat.chatenabled ? "§aon" : "§coff";
				Bukkit.getServer().broadcastMessage(
						plugin.prefix + "§7The chat was switched " + state + " §7by §b" + p.getDisplayName() + "§7.");
			} else {
				// Any argument leaves the flag unchanged and only shows the usage.
				p.sendMessage(plugin.prefix + "§7Use /tgchat to switch the chat off and on.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
