/*
 * Sends a private message from the caller to a named online player and echoes it back to the
 * caller. The first argument is the recipient and the remaining arguments form the text.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerMsg implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerMsg(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.msg")) {
			if (args.length >= 2) {
				// Bukkit.getPlayer gives null when no online player matches, which is answered
				// with NotOnline.
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					String text = "";
					// Each word gets a leading space, so args Bob, hi and there give " hi there",
					// which follows the colon directly in both messages.
					for (int i = 1; i < args.length; i++) {
						text = text + " " + args[i];
					}
					target.sendMessage(plugin.prefix + "§b" + p.getDisplayName() + " §7-> §bme§7:§f" + text);
					p.sendMessage(plugin.prefix + "§bme §7-> §b" + target.getDisplayName() + "§7:§f" + text);
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /msg <name> <text> to write to a player.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
