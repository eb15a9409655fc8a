/* Stand-in for the Bukkit API (not the real one): a player skull's meta names its owner. */
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {

	private String owner;

	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
