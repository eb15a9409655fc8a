/*
 * Toggles whether the caller is hidden from every online player, and tracks vanished players in
 * plugin.vanished.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerVanish implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerVanish(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.vanish")) {
			if (args.length != 0) {
				p.sendMessage(plugin.prefix + "§7Use /vanish to switch your visibility.");
			} else if (plugin.vanished.contains(p)) {
				plugin.vanished.remove(p);
				// Only players online at this moment are updated, and the loop includes the caller
				// as well.
				for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
					onlineplayer.showPlayer(p);
				}
				p.sendMessage(plugin.prefix + "§7You are §avisible §7again.");
			} else {
				// The Player object itself is stored here, not the name as in the other state
				// collections.
				plugin.vanished.add(p);
				for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
					onlineplayer.hidePlayer(p);
				}
				p.sendMessage(plugin.prefix + "§7You are now §cvanished§7.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
