/*
 * Toggles whether an online player is muted, for players holding the mute permission. The state
 * lives in the shared static EssentialsRec.mutedplayers collection, which is keyed by account name
 * rather than display name, so a nickname does not affect it. Running /mute on an already muted
 * player unmutes them, and both players are told which way it went.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class PlayerMute implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerMute(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (sender instanceof ConsoleCommandSender) return false;
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.mute")) {
			// Any count other than exactly one argument only shows usage, so the else-if below is
			// reached only with one argument.
			if (args.length != 1) {
				p.sendMessage(plugin.prefix + "§7Use /mute <name> to mute a player.");
			} else if (args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					// Membership decides the direction: a missing name is added and a present name
					// is removed, so this command never adds a duplicate.
					if (!EssentialsRec.mutedplayers.contains(target.getName())) {
						EssentialsRec.mutedplayers.add(target.getName());
						p.sendMessage(plugin.prefix + "§7You have §b" + target.getDisplayName()
								+ " §7successfully muted.");
						target.sendMessage(
								plugin.prefix + "§7You were muted by §b" + p.getDisplayName() + " §7.");
					} else {
						EssentialsRec.mutedplayers.remove(target.getName());
						p.sendMessage(
								plugin.prefix + "§7You have §b" + target.getDisplayName() + " §7successfully unmuted.");
						target.sendMessage(
								plugin.prefix + "§7You were unmuted by §b" + p.getDisplayName() + " §7.");
					}
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
