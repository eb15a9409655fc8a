/*
 * Implements /helpop: a player's arguments are joined into one message and broadcast to every
 * online player who holds the EssentialsRec.helpop.recieve permission. A call with no arguments
 * only sends the usage text back to the sender.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Helpop implements CommandExecutor{
	
	private final EssentialsRec plugin;
	
	public Helpop(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get false before the cast to Player below, so only players reach the
		// rest of the method.
		if (sender instanceof ConsoleCommandSender) return false;
		Player p = (Player) sender;
		String message = " ";
		if(args.length >= 1) {
			for(int i = 0; i < args.length; i++) {
				// The message starts with a space and each argument is followed by one, so args
				// [need, help] build " need help ".
				message = message + args[i] + " ";
			}
			for(Player onlineplayer : Bukkit.getOnlinePlayers()) {
				if(onlineplayer.hasPermission("EssentialsRec.helpop.recieve")) {
					// The sender only sees their own request if they also hold the receive
					// permission.
					onlineplayer.sendMessage("§8"+p.getName() + " §f-> §7[§cHelpop§7] §f>> §b"+message);
				}
			}
			return true;
			
		}else {
			p.sendMessage(plugin.prefix + "§7Use /helpop <msg> to ask a question to the admins.");
			return true;
		}
	}

}
