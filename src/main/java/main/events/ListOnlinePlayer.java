/*
 * Lists the online players the caller can see, with their count and names in one line.
 */
package main.events;

import java.util.ArrayList;
import java.util.List;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListOnlinePlayer implements CommandExecutor {

	private final EssentialsRec plugin;

	public ListOnlinePlayer(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.list")) {
			if (args.length == 0) {
				List<String> names = new ArrayList<>();
				for (Player onlineplayer : Bukkit.getOnlinePlayers()) {
					// canSee leaves out players hidden from the caller, such as those hidden by
					// PlayerVanish, so the count includes only names that are listed.
					if (p.canSee(onlineplayer)) names.add(onlineplayer.getName());
				}
				// String.join puts the colored separator only between names, so an empty list
				// gives a count of 0 and no names.
				p.sendMessage(plugin.prefix + "§7There are §b" + names.size() + " §7players online: §b"
						+ String.join("§7, §b", names));
			} else {
				p.sendMessage(plugin.prefix + "§7Use /list to see who is online.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
