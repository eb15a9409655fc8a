/* Stand-in for the Bukkit API (not the real one): a few materials with their old numeric ids and, for tools and armour, their durability. */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), LOG(17), GLASS(20), WOOL(35), CHEST(54),
	WORKBENCH(58), IRON_SPADE(256, 250), IRON_PICKAXE(257, 250), IRON_AXE(258, 250), APPLE(260), BOW(261, 384), ARROW(262),
	IRON_SWORD(267, 250), WOOD_SWORD(268, 59), STONE_SWORD(272, 131), DIAMOND_SWORD(276, 1561), DIAMOND_SPADE(277, 1561),
	DIAMOND_PICKAXE(278, 1561), DIAMOND_AXE(279, 1561), BREAD(297), IRON_HELMET(306, 165), IRON_CHESTPLATE(307, 240),
	IRON_LEGGINGS(308, 225), IRON_BOOTS(309, 195), DIAMOND_HELMET(310, 363), DIAMOND_CHESTPLATE(311, 528),
	DIAMOND_LEGGINGS(312, 495), DIAMOND_BOOTS(313, 429), COOKED_BEEF(364), SKULL_ITEM(397);

	private final int id;
	private final short maxDurability;

	Material(int id) {
		this(id, 0);
	}

	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
	}

	/** How much wear an item of this material takes; 0 for one that does not wear, whose damage value is its variant. */
	public short getMaxDurability() {
		return maxDurability;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) return m;
		}
		return null;
	}

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
