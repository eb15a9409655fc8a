/*
 * Handles the broadcast command. For a permitted player, the arguments are joined with spaces and
 * handed to MessagesManager.bcastMessage; any other caller gets a usage or no-permission reply.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BroadCast implements CommandExecutor {

	private final EssentialsRec plugin;

	public BroadCast(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.broadcast")) {
			if (args.length >= 1) {
				// With args hi and all, this passes " hi all", leading space included.
				MessagesManager.bcastMessage(" " + String.join(" ", args));
			} else {
				p.sendMessage(plugin.prefix + "§7Use /broadcast <text> to send a message to everybody.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
