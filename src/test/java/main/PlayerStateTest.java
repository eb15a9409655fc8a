/*
 * Tests god mode, afk, vanish, kill, burn and quitting, checking the captured output and also the
 * plug-in's static collections such as afkplayers and godplayers.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class PlayerStateTest {

	/**
	 * This setup is shared by every test: Alice is made operator, then Alice and Bob come online.
	 */
	private static final String[] START = { "op Alice", "join Alice", "join Bob" };

	private static Srv start() {
		Srv s = Srv.start();
		s.run(START);
		return s;
	}

	@Test
	void godModeBlocksDamageUntilSwitchedOff() {
		String out = start().run("Alice /god Bob", "damage Bob 5", "Alice /god Bob", "damage Bob 5");
		assertTrue(out.contains("[Bob] [ERec] Your god mode was enabled."));
		assertTrue(out.contains("[Alice] [ERec] The god mode of Bob was disabled."));
		// Only the second 5 damage lands, after god mode is off: 20 minus 5 leaves 15.
		assertEquals(15.0, Bukkit.getPlayer("Bob").getHealth());
	}

	@Test
	void afkEndsOnlyWhenMovingToAnotherBlock() {
		Srv s = start();
		// From the start at 0.5 64 0.5, a move to 0.9 stays in the same block and keeps Alice afk;
		// x 3 is another block and ends it.
		assertTrue(s.run("Alice /afk", "move Alice 0.9 64 0.9").contains("[console] [ERec] Alice is now afk."));
		assertTrue(EssentialsRec.afkplayers.contains("Alice"));
		assertTrue(s.run("move Alice 3 64 0.5").contains("[console] [ERec] Alice is no longer afk."));
		assertFalse(EssentialsRec.afkplayers.contains("Alice"));
	}

	@Test
	void vanishHidesFromOthersAndShowsAgain() {
		Srv s = start();
		assertTrue(s.run("Alice /vanish", "look Bob").contains(" hidden [Alice]"));
		assertFalse(s.run("Alice /vanish", "look Bob").contains("hidden"));
	}

	@Test
	void killAnnouncesTheDeathInThePluginStyle() {
		assertTrue(start().run("Alice /kill Bob").contains("[console] [ERec] Bob died."));
	}

	@Test
	void burnSetsFireForTheSecondsAndRefusesANonNumber() {
		String out = start().run("Alice /burn Bob abc", "Alice /burn Bob 3");
		assertTrue(out.contains("[Alice] [ERec] Use /burn <name> <seconds>"));
		// The abc call only prints the usage; 3 seconds become 60 fire ticks at 20 ticks a second.
		assertEquals(60, Bukkit.getPlayer("Bob").getFireTicks());
	}

	@Test
	void leaveSendsQuitMessageAndEndsSpyAndAfk() {
		String out = start().run("Alice /socialspy", "Alice /commandspy", "Alice /afk", "quit Alice");
		assertTrue(out.contains("[console] [-] >>> Alice <<<"));
		// Quitting removes Alice from both spy collections and from the afk one.
		assertTrue(EssentialsRec.socialadmin.isEmpty() && EssentialsRec.commandadmin.isEmpty());
		assertTrue(EssentialsRec.afkplayers.isEmpty());
	}

	@Test
	void refusesWithoutPermissionAndForAnAbsentTarget() {
		String out = start().run("Bob /god", "Alice /kill Carl");
		assertTrue(out.contains("[Bob] [ERec] [!] >>> You have no rights for that command!"));
		assertTrue(out.contains("[Alice] [ERec] The choosen user doesnt exist or isnt online."));
		// The refused /god adds nobody to godplayers.
		assertTrue(EssentialsRec.godplayers.isEmpty());
	}
}
