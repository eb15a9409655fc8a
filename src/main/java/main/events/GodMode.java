/*
 * Toggles god mode for the caller or a named online player by adding or removing the name in
 * EssentialsRec.godplayers, the set PlayerDamage checks to cancel damage. The target is told the
 * new state, and so is the caller when they are someone else.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodMode implements CommandExecutor {

	private final EssentialsRec plugin;

	public GodMode(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.god")) {
			if (args.length > 1) {
				p.sendMessage(plugin.prefix + "§7Use /god [name] to switch the god mode.");
				return true;
			}
			// With no argument the caller is its own target. With one argument, Bukkit.getPlayer
			// looks the name up and can yield null.
			Player target = args.length == 0 ? p : Bukkit.getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				return true;
			}
			String state;
			if (EssentialsRec.godplayers.contains(target.getName())) {
				EssentialsRec.godplayers.remove(target.getName());
				state = "§cdisabled";
			} else {
				EssentialsRec.godplayers.add(target.getName());
				state = "§aenabled";
			}
			target.sendMessage(plugin.prefix + "§7Your god mode was " + state + "§7.");
			// Skips the second message when callers toggled themselves, so they are not told
			// twice.
			if (target != p) {
				p.sendMessage(plugin.prefix + "§7The god mode of §b" + target.getDisplayName() + " §7was " + state + "§7.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
