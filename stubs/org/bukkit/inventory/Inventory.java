/* Stand-in for the Bukkit API (not the real one): a titled row of slots; empty slots are null. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {

	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	/** The slots' items themselves, so that changing one changes the inventory. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** Each item goes into the first empty slot; what finds none is lost. A null item is refused, as by the server. */
	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			if (item == null) throw new IllegalArgumentException("Item cannot be null");
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public String toString() {
		List<ItemStack> list = new ArrayList<>();
		for (ItemStack item : items) {
			if (item != null) list.add(item);
		}
		return list.toString();
	}
}
