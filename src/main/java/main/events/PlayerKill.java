/*
 * Kills the caller with no argument, or a named online player with one, by setting health to zero.
 * Only the named case sends a confirmation.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerKill implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerKill(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.kill")) {
			if (args.length == 0) {
				// Health 0 makes the server treat the player as dead, so normal death handling
				// follows, including PlayerDead's message.
				p.setHealth(0);
			} else if (args.length == 1) {
				// Bukkit.getPlayer gives null for a name with no online match, which is answered
				// with NotOnline.
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					target.setHealth(0);
					p.sendMessage(plugin.prefix + "§7You have killed §b" + target.getDisplayName() + "§7.");
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /kill [name] to kill yourself or a player.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
