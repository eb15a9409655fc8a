/*
 * Opens an ender chest inventory for the calling player: their own with no argument, or a named
 * online player's with one. A console sender gets false, so the server prints usage. Missing
 * permission, unknown names and extra arguments each get a reply.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Enderchest implements CommandExecutor {

	private final EssentialsRec plugin;

	public Enderchest(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This must run before the cast to Player, which would fail for a console sender.
		if (sender instanceof ConsoleCommandSender) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("EssentialsRec.enderchest")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		} else if (args.length == 0) {
			p.openInventory(p.getEnderChest());
		} else if (args.length == 1) {
			Player target = p.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				return true;
			}
			p.openInventory(target.getEnderChest());
		} else {
			p.sendMessage(plugin.prefix + "§7Use /enderchest [player] to open an ender chest.");
		}
		return true;
	}
}
