/*
 * Toggles whether the caller's name is in the static EssentialsRec.commandadmin collection.
 * PlayerLeave removes the name again when the player quits.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandSpy implements CommandExecutor {

	private final EssentialsRec plugin;

	public CommandSpy(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.commandspy")) {
			if (args.length == 0) {
				// The contains check makes the command a switch. A first call adds the name and a
				// second removes it, so this method never adds the same name twice.
				if (!EssentialsRec.commandadmin.contains(p.getName())) {
					EssentialsRec.commandadmin.add(p.getName());
					p.sendMessage(plugin.prefix + "§7CommandSpy is now §aon§7.");
				} else {
					EssentialsRec.commandadmin.remove(p.getName());
					p.sendMessage(plugin.prefix + "§7CommandSpy is now §coff§7.");
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /commandspy to see the commands of other players, or to stop it.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
