/*
 * Tests spawn, home, warp, time, storm and tree commands with Alice, an operator, placed at 10 70
 * -5. AT_SET is her look line at that point, so seeing it after a move to 0 64 0 shows that a
 * teleport brought her back.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WorldCommandsTest {

	private static final String AT_SET = "[look] Alice world 10.0 70.0 -5.0";

	private static Srv alice() {
		Srv s = Srv.start();
		s.run("op Alice", "join Alice", "move Alice 10 70 -5");
		return s;
	}

	@Test
	void spawnIsStoredThenReplacedAndReached() {
		Srv s = alice();
		// The first /setspawn reports set and the second reports set new, so a stored spawn is
		// replaced.
		String out = s.run("Alice /spawn", "Alice /setspawn", "Alice /setspawn", "move Alice 0 64 0", "Alice /spawn", "look Alice");
		assertTrue(out.contains("[Alice] [ERec] No spawn has been set yet"));
		assertTrue(out.contains("[Alice] [ERec] The spawn was successfully set.\n[Alice] [ERec] The spawn was successfully set new."));
		assertTrue(out.contains("[Alice] [ERec] You were telported to spawn."));
		assertTrue(out.contains(AT_SET));
	}

	@Test
	void homesAreSetListedReachedAndDeleted() {
		Srv s = alice();
		// Bare /home lists the homes, an unknown name is reported, and bare /sethome gets the
		// usage.
		String out = s.run("Alice /sethome base", "move Alice 0 64 0", "Alice /home base", "look Alice", "Alice /home",
				"Alice /home nothere", "Alice /sethome");
		assertTrue(out.contains(AT_SET));
		assertTrue(out.contains("[Alice] [ERec] Homes: [base]!"));
		assertTrue(out.contains("[Alice] [ERec] The home nothere doesnt exist!"));
		assertTrue(out.contains("[Alice] [ERec] Use /sethome <name>"));
		// After /delhome, the same name counts as missing.
		out = s.run("Alice /delhome base", "Alice /home base");
		assertTrue(out.contains("[Alice] [ERec] The home base doesnt exist!"));
	}

	@Test
	void warpsGoThroughWarpManager() {
		Srv s = alice();
		String out = s.run("Alice /setwarp shop", "move Alice 0 64 0", "Alice /warp shop", "look Alice", "Alice /warp nope", "Alice /warp");
		assertTrue(out.contains(AT_SET));
		assertTrue(out.contains("[Alice] [ERec] The warp point nope doesnt exist!"));
		assertTrue(out.contains("[Alice] [ERec] Use /warp <name> to get to a warp point!"));
		out = s.run("Alice /delwarp shop", "Alice /warps");
		assertTrue(out.contains("[Alice] [ERec] Warps: []!"));
	}

	@Test
	void dayNightAndStormChangeTheWorld() {
		Srv s = alice();
		assertTrue(s.run("Alice /day", "look Alice").contains("time 1000 storm false"));
		// /tg turns the storm on here and off again in the next line.
		assertTrue(s.run("Alice /night", "Alice /tg", "look Alice").contains("time 13000 storm true"));
		assertTrue(s.run("Alice /tg", "look Alice").contains("storm false"));
	}

	@Test
	void treeGrowsOncePerBlock() {
		Srv s = alice();
		// The second /tree in the same spot fails, and the world counts one tree.
		String out = s.run("Alice /tree", "Alice /tree", "look Alice");
		assertTrue(out.contains("[Alice] [ERec] A tree has grown.\n[Alice] [ERec] No tree could grow here."));
		assertTrue(out.contains("trees 1"));
	}

	@Test
	void playersWithoutPermissionAreRefused() {
		Srv s = alice();
		String out = s.run("join Bob", "Bob /setspawn", "Bob /spawn", "Bob /sethome a", "Bob /home", "Bob /day", "Bob /tree", "Bob /warp");
		// A -1 limit keeps trailing empty parts. Six of Bob's seven commands get this refusal, and
		// one gets the different no right wording.
		assertEquals(6, out.split("\\[Bob\\] \\[ERec\\] \\[!\\] >>> You have no rights for that command!", -1).length - 1);
		assertTrue(out.contains("[Bob] [ERec] You have no right for that command!"));
	}
}
