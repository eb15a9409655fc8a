/*
 * Tries to grow a standard tree at the caller's position and reports whether it grew. The tree
 * permission is required and any argument is rejected.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.TreeType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetTree implements CommandExecutor {

	private final EssentialsRec plugin;
	public SetTree(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		if (!p.hasPermission("EssentialsRec.tree")) {
			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return true;
		}
		if (args.length != 0) {
			p.sendMessage(this.plugin.prefix + "§7Use /tree");
			return true;
		}
		// generateTree returns whether the tree was placed, so the reply follows the world's
		// actual result.
		if (p.getWorld().generateTree(p.getLocation(), TreeType.TREE)) {
			p.sendMessage(this.plugin.prefix + "§2A tree has grown.");
		} else {
			p.sendMessage(this.plugin.prefix + "§cNo tree could grow here.");
		}
		return true;
	}
}
