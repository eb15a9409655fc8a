/*
 * Gives items by material name. One or two arguments give to the caller, and three arguments give
 * to a named online player. giveItem parses both inputs, then either adds the stack to the
 * target's inventory and reports it, or falls back to the shared usage text.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemGive implements CommandExecutor {

	private final EssentialsRec plugin;

	public ItemGive(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof ConsoleCommandSender) {
			return false;
		}
		Player p = (Player) sender;
		if (!p.hasPermission("EssentialsRec.give")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		} else if (args.length == 1 || args.length == 2) {
			// For /give stone the count string "1" is passed, so one item is given; for /give
			// stone 5 the second argument is used.
			giveItem(p, p, args[0], args.length == 2 ? args[1] : "1");
		} else if (args.length == 3) {
			Player target = p.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				return true;
			}
			giveItem(p, target, args[1], args[2]);
		} else {
			sendUsage(p);
		}
		return true;
	}

	private void giveItem(Player p, Player target, String name, String count) {
		// matchMaterial returns null for a name it cannot resolve. That is checked after the
		// amount is parsed, and either failure ends with the usage message.
		Material m = Material.matchMaterial(name);
		int amount;
		try {
			amount = Integer.parseInt(count);
		} catch (NumberFormatException e) {
			sendUsage(p);
			return;
		}
		if (m == null) {
			sendUsage(p);
			return;
		}
		target.getInventory().addItem(new ItemStack(m, amount));
		target.sendMessage(plugin.prefix + "§bYou got §9" + amount + " " + m + "§b.");
		if (target != p) {
			p.sendMessage(plugin.prefix + "§bYou have given §9" + target.getDisplayName() + " " + amount + " " + m + "§b.");
		}
	}

	private void sendUsage(Player p) {
		p.sendMessage(plugin.prefix + "§7Use /give <material> [amount] or /give <player> <material> <amount>.");
	}
}
