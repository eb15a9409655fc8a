/*
 * Clears the inventory of the calling player, or of one named online player, after checking the
 * clearinventory permission. A console sender gets false, so the server shows the command's usage.
 * Every other path returns true and sends its own reply.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class ClearInventory implements CommandExecutor {

	private final EssentialsRec plugin;

	public ClearInventory(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// This check must come before the cast to Player below, because a console sender is not a
		// Player.
		if (sender instanceof ConsoleCommandSender) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("EssentialsRec.clearinventory")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		} else if (args.length == 0) {
			p.getInventory().clear();
			p.sendMessage(plugin.prefix + "§bYour inventory was cleared.");
		} else if (args.length == 1) {
			// getPlayer gives null when no online player matches the name, so that case is
			// answered with NotOnline and stops here.
			Player target = p.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				return true;
			}
			target.getInventory().clear();
			target.sendMessage(plugin.prefix + "§bYour inventory was cleared.");
			p.sendMessage(plugin.prefix + "§bYou have cleared the inventory of §9" + target.getDisplayName() + "§b.");
		} else {
			p.sendMessage(plugin.prefix + "§7Use /clearinventory [player] to clear an inventory.");
		}
		return true;
	}
}
