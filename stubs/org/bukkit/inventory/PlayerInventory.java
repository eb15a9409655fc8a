/* Stand-in for the Bukkit API (not the real one): 36 slots, the first one the hand, and four armour slots. */
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(InventoryHolder holder) {
		super(holder, 36, "Inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void clear() {
		super.clear();
		Arrays.fill(armor, null);
	}
}
