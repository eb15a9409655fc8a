/*
 * Repairs items for players: with no arguments it repairs the item in hand, and with the single
 * argument all it repairs the whole inventory and the worn armour, each behind its own permission.
 * A repair sets the item's damage value to zero, and it does so only for materials that have a
 * durability.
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

public class PlayerRepair implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerRepair(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof ConsoleCommandSender) {
			return false;
		}
		Player p = (Player) sender;
		if (args.length == 0) {
			if (!p.hasPermission("EssentialsRec.Repair")) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
				// Returning false after the no-permission text also makes Bukkit send the
				// command's usage text.
				return false;
			} else {
				repairTool(p);
			}
		} else if (args.length == 1 && args[0].equalsIgnoreCase("all")) {
			if (!p.hasPermission("EssentialsRec.Repair.All")) {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
				return false;
			} else {
				repairAllTools(p);
			}
		}
		// Other argument forms, such as two words or one word other than all, do nothing and still
		// return true.
		return true;
	}

	@SuppressWarnings("deprecation")
	public void repairTool(Player p) {
		// An empty hand reads as AIR, so the player is asked to hold an item and nothing changes.
		if (p.getItemInHand().getType() == Material.AIR) {
			p.sendMessage(plugin.prefix + "§cYou have to hold an item to repair in your hand.");
			return;
		}
		// A damage value of 0 means full durability, so a worn sword comes back as new, while
		// items with a maximum durability of 0 keep their value.
		if (p.getItemInHand().getType().getMaxDurability() > 0)
			p.getItemInHand().setDurability((short) 0);
	}

	@SuppressWarnings("deprecation")
	public void repairAllTools(Player p) {
		// empty slots are null; only items that wear (max durability above 0) are repaired, so a
		// damage value that stands for a colour or variant stays
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null && item.getType().getMaxDurability() > 0)
				item.setDurability((short) 0);
		}
		// Worn armour gets a second pass with the same null and durability checks as the main
		// contents.
		for (ItemStack item : p.getInventory().getArmorContents()) {
			if (item != null && item.getType().getMaxDurability() > 0)
				item.setDurability((short) 0);
		}
	}
}
