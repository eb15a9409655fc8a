/*
 * Checks inventory commands on a fresh server per test by matching look lines. These list a
 * player's items as MATERIAL xCOUNT, with damage when set, and any open inventory by its title and
 * contents.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class InventoryTest {

	private static String run(String... lines) {
		Srv s = Srv.start();
		s.run("op Alice", "join Alice", "join Bob");
		return s.run(lines);
	}

	@Test
	void clearInventoryEmptiesOwnAndTargetInventory() {
		String out = run("put Alice DIRT 5", "put Bob STONE 2", "Alice /clearinventory", "Alice /clearinventory Bob",
				"look Alice", "look Bob");
		assertTrue(out.contains("[Alice] [ERec] Your inventory was cleared."));
		assertTrue(out.contains("[Bob] [ERec] Your inventory was cleared."));
		assertTrue(out.contains("[Alice] [ERec] You have cleared the inventory of Bob."));
		// Neither material may appear anywhere, so both the own clear and the targeted clear
		// emptied their inventories.
		assertFalse(out.contains("DIRT") || out.contains("STONE"));
	}

	@Test
	void invseeOpensTargetInventory() {
		assertTrue(run("put Bob BREAD 4", "Alice /invsee Bob", "look Alice").contains("open Inventory [BREAD x4]"));
	}

	@Test
	void enderchestOpensOwnOrTargetEnderChest() {
		// An item put while the ender chest is open lands in it. After close it stays there and
		// Alice's own items stay empty, and Bob's ender chest opens empty.
		String out = run("Alice /enderchest", "put Alice APPLE 2", "close Alice", "Alice /enderchest", "look Alice",
				"Alice /enderchest Bob", "look Alice");
		assertTrue(out.contains("items [] open Ender Chest [APPLE x2]"));
		assertTrue(out.contains("items [] open Ender Chest []"));
	}

	@Test
	void workbenchOpensCraftingTable() {
		assertTrue(run("Alice /workbench", "look Alice").contains("open Crafting []"));
	}

	@Test
	void giveAddsItemsToSenderOrTarget() {
		// Material names match in any case, and a missing count gives one item.
		String out = run("Alice /give dirt", "Alice /give Diamond_Sword 2", "Alice /give Bob bread 4", "look Alice",
				"look Bob");
		assertTrue(out.contains("items [DIRT x1, DIAMOND_SWORD x2]"));
		assertTrue(out.contains("items [BREAD x4]"));
		assertTrue(out.contains("[Alice] [ERec] You have given Bob 4 BREAD."));
	}

	@Test
	void refusalsGiveNoPermNotOnlineOrUsage() {
		String out = run("Bob /give dirt", "Alice /invsee Nobody", "Alice /clearinventory a b", "Alice /give dirt many",
				"Alice /give nothing 1", "look Alice", "look Bob");
		assertTrue(out.contains("[Bob] [ERec] [!] >>> You have no rights for that command!"));
		assertTrue(out.contains("[Alice] [ERec] The choosen user doesnt exist or isnt online."));
		assertTrue(out.contains("[Alice] [ERec] Use /clearinventory [player]"));
		// Three parts mean two usage lines: one for the count many and one for the unknown name
		// nothing.
		assertEquals(3, out.split("Use /give ").length);
		assertFalse(out.contains("DIRT"));
	}

	@Test
	void kitKeepsItsItemsFromEditorToPlayer() {
		// Items put while the kit editor is open become kit x, damage included. /kit x gives the
		// same list, and the editor reopens with it.
		String out = run("Alice /kit create x", "Alice /kit edit x", "put Alice DIAMOND_SWORD 1 5", "put Alice BREAD 4",
				"close Alice", "Alice /kit x", "Alice /kit", "Alice /kit edit x", "look Alice", "close Alice",
				"Alice /kit delete x", "Alice /kit");
		assertTrue(out.contains("items [DIAMOND_SWORD x1 damage 5, BREAD x4] open Kit: x [DIAMOND_SWORD x1 damage 5, BREAD x4]"));
		assertTrue(out.contains("Avaiable Kits: x,"));
		// Two parts mean x is listed once, by the /kit before the delete.
		assertEquals(2, out.split("Avaiable Kits: x,").length);
	}
}
