/*
 * Gives the update check a local JSON file through the updater.feed property. It checks that only
 * a newer name is announced, at startup and to joining operators.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** A class of its own: Configs reads config.yml once a JVM, as a server does once a start. */
class UpdateNoticeTest {

	@Test
	void announcesANewerVersionOnly() throws Exception {
		Path feed = Path.of("feed.json");
		System.setProperty("updater.feed", feed.toUri().toString());
		// Of v0.9 and v1.1 only v1.1 is announced, and only the operator Alice gets its fileUrl.
		Files.writeString(feed, "[{\"name\": \"EssentialsRec v0.9\", \"fileUrl\": \"http://localhost/old\"},"
				+ " {\"name\": \"EssentialsRec v1.1\", \"fileUrl\": \"http://localhost/new\"}]");
		Srv s = Srv.start(true, "check-update: true\n");
		assertTrue(s.started.contains("New version available! EssentialsRec v1.1"), s.started);
		String out = s.run("op Alice", "join Alice", "join Bob");
		assertTrue(out.contains("[Alice] [ERec] Get it from: http://localhost/new"), out);
		assertFalse(out.contains("[Bob] [ERec] New version"), out);

		// A feed whose only entry is v1.0 announces nothing.
		Files.writeString(feed, "[{\"name\": \"EssentialsRec v1.0\", \"fileUrl\": \"http://localhost/same\"}]");
		s = Srv.start(true, "check-update: true\n");
		assertFalse(s.started.contains("New version"), s.started);
		assertFalse(s.run("op Alice", "join Alice").contains("New version"));
	}
}
