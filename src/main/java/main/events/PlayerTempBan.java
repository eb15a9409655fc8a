/*
 * Bans a player through PlayerBan, whether online or offline, then schedules PlayerUnban to run
 * with the same sender after the given minutes. Unlike most commands here, it accepts any sender
 * and checks permission on the CommandSender itself.
 */
package main.events;

import java.io.IOException;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerTempBan implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerTempBan(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("EssentialsRec.tempban")) {
			sender.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return true;
		}
		String usage = plugin.prefix + "§7Use /tempban <name> <minutes> [reason] to ban a player for a time.";
		if (args.length < 2) {
			sender.sendMessage(usage);
			return true;
		}
		int minutes;
		try {
			minutes = Integer.parseInt(args[1]);
		} catch (NumberFormatException e) {
			sender.sendMessage(usage);
			return true;
		}
		// The reason starts with a space and each word adds a trailing one, so args x, 5, too and
		// loud give " too loud ". The args.length > 2 value passed along is true exactly when
		// reason words were supplied.
		String reason = " ";
		for (int i = 2; i < args.length; i++) {
			reason = reason + args[i] + " ";
		}
		PlayerBan ban = new PlayerBan(plugin);
		Player target = Bukkit.getPlayer(args[0]);
		try {
			if (target == null) {
				ban.banOfflinePlayer(args[0], reason, args.length > 2);
			} else {
				ban.banPlayer(target, reason, args.length > 2);
			}
		} catch (IOException e) {
			sender.sendMessage(plugin.prefix + "§7Userdata directory not found.");
			return true;
		}
		sender.sendMessage(plugin.prefix + "§cThe User §e" + args[0] + " §cwas banned for §e" + minutes + " §cminutes.");
		// The online player's exact name is used for the unban when available; otherwise the name
		// as typed is used.
		String[] unbanargs = { target == null ? args[0] : target.getName() };
		Bukkit.getScheduler().runTaskLater(plugin,
				() -> new PlayerUnban(plugin).onCommand(sender, cmd, label, unbanargs), minutes * 60L * 20);
		return true;
	}
}
