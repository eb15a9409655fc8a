/*
 * Handles the /kick and /kickall commands for players who hold the kick permission. onCommand
 * branches first on the command name and then on the argument count. A single name kicks that
 * player with the configured KickMsg text, and a name followed by more words kicks with those
 * words as the reason. /kickall removes every online player who is not an operator. Texts come
 * from the shared Configs.messagescfg and the plugin prefix, and each single kick is announced to
 * the whole server.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class PlayerKick implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerKick(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		// Console senders get false, which makes Bukkit reply with the command's usage text, and
		// everything below relies on the sender being a Player.
		if (sender instanceof ConsoleCommandSender) return false;
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.kick")) {
			if (cmd.getName().equalsIgnoreCase("kick")) {
				if (args.length == 0) {
					p.sendMessage(plugin.prefix + "§7Use /kick <name> <reason> to kick a player!");
				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						// With no reason given, the configured KickMsg serves both as the kick
						// screen text and as the reason in the broadcast.
						target.kickPlayer(Configs.messagescfg.getString("KickMsg"));
						Bukkit.getServer().broadcastMessage(
								"§cThe Player §8" + target.getDisplayName() + " §cwas kicked by §8" + p.getDisplayName()
										+ " §c! Reason:§8" + Configs.messagescfg.getString("KickMsg"));
					} else {
						p.sendMessage(Configs.messagescfg.getString("NotOnline"));
					}
				} else if (args.length >= 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						String reason = " ";
						// The reason is every word after the name, with a leading space and a
						// space after each word, so /kick Steve spam again gives " spam again ".
						for (int i = 1; i < args.length; i++) {
							reason = reason + args[i] + " ";
						}
						// The &-codes are turned into colour codes before use, so the kick screen
						// and the broadcast show the same colours.
						reason = ChatColor.translateAlternateColorCodes('&', reason);
						target.kickPlayer(reason);
						Bukkit.getServer().broadcastMessage("§cThe Player §8" + target.getDisplayName()
								+ " §cwas kicked by §8" + p.getDisplayName() + " §c! Reason: §8" + reason);
					} else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					}
				} else {
					p.sendMessage(plugin.prefix + "§7Use /kick <name> <reason> to kick a player!");
				}
			} else if (cmd.getName().equalsIgnoreCase("kickall")) {
				if (args.length == 0) {
					for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
						// Operators are skipped, so only non-operators are disconnected.
						if (!onlineplayer.isOp()) {
							onlineplayer.kickPlayer("You were kicked from the Server.");
						}
					}
					p.sendMessage(plugin.prefix + "§7You have kicked all player from the server.");
				} else {
					p.sendMessage(plugin.prefix + "§7Use /kickall to kick all player.");
				}
			}
		} else {
			p.sendMessage(Configs.messagescfg.getString("NoPerm"));
		}
		// Every path past the console check returns true, so Bukkit adds no usage text to the
		// messages sent above.
		return true;
	}
}
