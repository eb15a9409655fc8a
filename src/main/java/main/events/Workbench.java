/*
 * Opens a crafting view for a player who holds EssentialsRec.workbench and passed no arguments. A
 * console sender gets false, which Bukkit answers with the command's usage.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Workbench implements CommandExecutor {

	private final EssentialsRec plugin;

	public Workbench(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof ConsoleCommandSender) {
			return false;
		}
		Player p = (Player) sender;
		// openWorkbench runs with force true, so the view opens even though no crafting table
		// block stands at the player's location.
		if (!p.hasPermission("EssentialsRec.workbench")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		} else if (args.length == 0) {
			// null opens the crafting table at the player's own location
			p.openWorkbench(null, true);
		} else {
			p.sendMessage(plugin.prefix + "§7Use /workbench to open a crafting table.");
		}
		return true;
	}
}
