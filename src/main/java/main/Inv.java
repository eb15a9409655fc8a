/*
 * Builds Bukkit inventories and the items that go in them. An Inv wraps one Inventory made by
 * create, which must run before setItemSlot, addItem or show, because those use the field and it
 * is null until then. Calling create again replaces that inventory. The item builders never touch
 * it: each one makes a fresh ItemStack, sets the display name and copies the infos array into the
 * lore. Some overloads also add a damage value, an amount or enchantments.
 */
package main;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Inv {
	private Inventory inv;

	/**
	 * Arguments reach Bukkit in holder, size, title order; a chest-style inventory needs a size
	 * that is a multiple of nine.
	 */
	public void create(String name, Integer size, InventoryHolder owner) {
		inv = Bukkit.createInventory(owner, size, name);
	}

	public void setItemSlot(ItemStack itemstack, Integer slot) {
		inv.setItem(slot, itemstack);
	}

	public void addItem(ItemStack itemstack) {
		inv.addItem(itemstack);
	}

	/**
	 * The meta is edited on the copy from getItemMeta and takes effect only when set back on the
	 * item. infos must not be null; an empty array gives an empty lore.
	 */
	public ItemStack newItem(String name, Material m, Integer count, String[] infos) {
		ItemStack item = new ItemStack(m, count);
		ItemMeta itemmeta = item.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		itemmeta.setLore(lore);
		item.setItemMeta(itemmeta);
		return item;
	}
	
	/**
	 * Closes whatever the player has open first, so this inventory replaces it.
	 */
	public void show(Player p) {
		p.closeInventory();
		p.openInventory(inv);
	}
	
	public ItemStack newSkullItem(String owner, String name, String[] infos) {
		// damage value 3 is the player skull
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		// The cast to SkullMeta holds for this skull item. setOwner takes the name of the player
		// whose head is shown.
		SkullMeta sm = (SkullMeta) skull.getItemMeta();
		sm.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		sm.setLore(lore);
		sm.setOwner(owner);
		skull.setItemMeta(sm);
		return skull;
	}
	
	/**
	 * The stack size is fixed at one, and the damage value picks a variant of the material.
	 */
	public ItemStack newSpecItem(String name, Material m, short damage, String[] infos) {
		ItemStack item = new ItemStack(m, 1, damage);
		ItemMeta itemmeta = item.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		itemmeta.setLore(lore);
		item.setItemMeta(itemmeta);
		return item;
	}
	
	/**
	 * Same as the overload above, but the caller chooses the stack size.
	 */
	public ItemStack newSpecItem(String name, Material m, short damage, Integer amount, String[] infos) {
		ItemStack item = new ItemStack(m, amount, damage);
		ItemMeta itemmeta = item.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		itemmeta.setLore(lore);
		item.setItemMeta(itemmeta);
		return item;
	}
	
	/**
	 * Each map entry is applied with level restrictions enforced (false). The string-based
	 * overload passes true instead.
	 */
	public ItemStack newKitItem(String name, Material m, short damage, Integer amount, String[] infos, HashMap<Enchantment, Integer> enchantments) {
		ItemStack item = new ItemStack(m, amount, damage);
		ItemMeta itemmeta = item.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		itemmeta.setLore(lore);
		for (Enchantment ench : enchantments.keySet()) {
			itemmeta.addEnchant(ench, enchantments.get(ench), false);
		}
		item.setItemMeta(itemmeta);
		return item;
	}
	
	/**
	 * A null enchantment list skips that step, and an empty list adds no enchantments.
	 */
	public ItemStack newSpecItem(String name, Material m, short damage, Integer amount, String[] infos, ArrayList<String> enchantments) {
		ItemStack item = new ItemStack(m, amount, damage);
		ItemMeta itemmeta = item.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		itemmeta.setLore(lore);
		if (enchantments != null) {
			// entries have the form "name;level"
			for (String enchantment : enchantments) {
				// Each entry needs a second field. "sharpness" alone throws
				// ArrayIndexOutOfBoundsException at enchant[1], and "sharpness;x" throws
				// NumberFormatException. "sharpness;5" gives DAMAGE_ALL at level 5.
				String[] enchant = enchantment.split(";");
				// Names are matched exactly and case-sensitively, so an unknown name such as
				// "Sharpness" matches no case and is skipped silently. Levels ignore restrictions,
				// so "protection;10" applies level 10.
				switch (enchant[0]) {
				case "infinity":
					itemmeta.addEnchant(Enchantment.ARROW_INFINITE, Integer.parseInt(enchant[1]), true);
					break;
				case "power":
					itemmeta.addEnchant(Enchantment.ARROW_DAMAGE, Integer.parseInt(enchant[1]), true);
					break;
				case "punch":
					itemmeta.addEnchant(Enchantment.ARROW_KNOCKBACK, Integer.parseInt(enchant[1]), true);
					break;
				case "flame":
					itemmeta.addEnchant(Enchantment.ARROW_FIRE, Integer.parseInt(enchant[1]), true);
					break;
				case "knockback":
					itemmeta.addEnchant(Enchantment.KNOCKBACK, Integer.parseInt(enchant[1]), true);
					break;
				case "fire_aspect":
					itemmeta.addEnchant(Enchantment.FIRE_ASPECT, Integer.parseInt(enchant[1]), true);
					break;
				case "looting":
					itemmeta.addEnchant(Enchantment.LOOT_BONUS_MOBS, Integer.parseInt(enchant[1]), true);
					break;
				case "depth_strider":
					itemmeta.addEnchant(Enchantment.DEPTH_STRIDER, Integer.parseInt(enchant[1]), true);
					break;
				case "fortune":
					itemmeta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(enchant[1]), true);
					break;
				case "aqua_affinity":
					itemmeta.addEnchant(Enchantment.WATER_WORKER, Integer.parseInt(enchant[1]), true);
					break;
				case "smite":
					itemmeta.addEnchant(Enchantment.DAMAGE_UNDEAD, Integer.parseInt(enchant[1]), true);
					break;
				case "bane_of_arthropods":
					itemmeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, Integer.parseInt(enchant[1]), true);
					break;
				case "efficiency":
					itemmeta.addEnchant(Enchantment.DIG_SPEED, Integer.parseInt(enchant[1]), true);
					break;
				case "silk_touch":
					itemmeta.addEnchant(Enchantment.SILK_TOUCH, Integer.parseInt(enchant[1]), true);
					break;
				case "unbreaking":
					itemmeta.addEnchant(Enchantment.DURABILITY, Integer.parseInt(enchant[1]), true);
					break;
				case "sharpness":
					itemmeta.addEnchant(Enchantment.DAMAGE_ALL, Integer.parseInt(enchant[1]), true);
					break;
				case "blast_protection":
					itemmeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, Integer.parseInt(enchant[1]), true);
					break;
				case "projectile_protection":
					itemmeta.addEnchant(Enchantment.PROTECTION_PROJECTILE, Integer.parseInt(enchant[1]), true);
					break;
				case "respiration":
					itemmeta.addEnchant(Enchantment.OXYGEN, Integer.parseInt(enchant[1]), true);
					break;
				case "feather_falling":
					itemmeta.addEnchant(Enchantment.PROTECTION_FALL, Integer.parseInt(enchant[1]), true);
					break;
				case "thorns":
					itemmeta.addEnchant(Enchantment.THORNS, Integer.parseInt(enchant[1]), true);
					break;
				case "fire_protection":
					itemmeta.addEnchant(Enchantment.PROTECTION_FIRE, Integer.parseInt(enchant[1]), true);
					break;
				case "protection":
					itemmeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, Integer.parseInt(enchant[1]), true);
					break;
				case "luck_of_the_sea":
					itemmeta.addEnchant(Enchantment.LUCK, Integer.parseInt(enchant[1]), true);
					break;
				case "lure":
					itemmeta.addEnchant(Enchantment.LURE, Integer.parseInt(enchant[1]), true);
					break;
				}
			}
		}
		item.setItemMeta(itemmeta);
		return item;
	}
	
	/**
	 * The material is looked up by numeric id, and Material.getMaterial returns null for an id
	 * with no material. The stack size is fixed at one.
	 */
	public ItemStack newSpecItem(String name, Integer id, short damage, String[] infos) {
		ItemStack item = new ItemStack(Material.getMaterial(id), 1, damage);
		ItemMeta itemmeta = item.getItemMeta();
		itemmeta.setDisplayName(name);
		ArrayList<String> lore = new ArrayList<>();
		for (String s : infos) {
			lore.add(s);
		}
		itemmeta.setLore(lore);
		item.setItemMeta(itemmeta);
		return item;
	}
}
