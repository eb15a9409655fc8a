/*
 * Checks both startup outcomes: with ProtocolLib the plug-in makes its files and serves /heal, and
 * without it the plug-in switches itself off, so /heal is an unknown command.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void enablesAndMakesItsFilesWithProtocolLib() {
		Srv s = Srv.start();
		for (String f : new String[] { "config.yml", "messages.yml", "rules.yml", "userdata" }) {
			assertTrue(new File("plugins/EssentialsRec/" + f).exists(), f);
		}
		String out = s.run("op Alice", "join Alice", "Alice /heal");
		assertTrue(out.contains("[Alice] [ERec] You have been successfully healed."), out);
		// The userdata file for Alice appears once she joins.
		assertTrue(new File("plugins/EssentialsRec/userdata/Alice.yml").exists());
	}

	@Test
	void disablesItselfWithoutProtocolLib() {
		Srv s = Srv.start(false, null);
		assertTrue(s.started.contains("ProtocolLib was not found. Plugin deactivated!"), s.started);
		assertTrue(s.run("join Alice", "Alice /heal").contains("[Alice] Unknown command"));
	}
}
