/*
 * Sets a named online player on fire for a given number of seconds, after checking the burn
 * permission. Exactly two arguments are required.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerBurn implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerBurn(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.burn")) {
			if (args.length != 2) {
				p.sendMessage(plugin.prefix + "§7Use /burn <name> <seconds> to set a player on fire.");
				return true;
			}
			// The name is looked up before the seconds are parsed, so an unknown name is reported
			// even when the number is invalid.
			Player target = Bukkit.getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				return true;
			}
			int seconds;
			try {
				// A seconds value that is not a number gets the usage text, rather than letting
				// the exception reach the server.
				seconds = Integer.parseInt(args[1]);
			} catch (NumberFormatException e) {
				p.sendMessage(plugin.prefix + "§7Use /burn <name> <seconds> to set a player on fire.");
				return true;
			}
			// Fire lasts in game ticks at 20 per second, so /burn name 5 sets 100 ticks.
			target.setFireTicks(seconds * 20);
			p.sendMessage(plugin.prefix + "§b" + target.getDisplayName() + " §7burns for §b" + seconds + " §7seconds.");
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
