/*
 * Toggles the caller's afk state by adding or removing the name in EssentialsRec.afkplayers and
 * announcing the change to the whole server. PlayerMove and PlayerLeave also remove names from
 * this collection, so the state also ends when the player enters another block or quits.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerAfk implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerAfk(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.afk")) {
			// Any argument is rejected, so only the caller's own state can change.
			if (args.length != 0) {
				p.sendMessage(plugin.prefix + "§7Use /afk to switch your afk state.");
			} else if (EssentialsRec.afkplayers.contains(p.getName())) {
				EssentialsRec.afkplayers.remove(p.getName());
				Bukkit.broadcastMessage(plugin.prefix + "§b" + p.getDisplayName() + " §7is no longer afk.");
			} else {
				EssentialsRec.afkplayers.add(p.getName());
				Bukkit.broadcastMessage(plugin.prefix + "§b" + p.getDisplayName() + " §7is now afk.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
