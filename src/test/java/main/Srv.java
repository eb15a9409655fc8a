/*
 * Builds a server for each test and returns what console lines print. The constructor clears
 * plugins and writes config.yml before Console starts, so startup sees only this test's files. It
 * also empties the plug-in's static collections, so no player state carries over from an earlier
 * test; startup output is kept in started.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Console;

/** Starts the stand-in server with the plug-in in a fresh plugins folder and runs console lines, returning what they print. */
public class Srv {

	private Console console;
	public final String started;

	private Srv(boolean protocolLib, String config) throws IOException {
		Path plugins = Path.of("plugins");
		if (Files.exists(plugins)) {
			try (Stream<Path> files = Files.walk(plugins)) {
				// Reverse order deletes each entry before its parent folder, so every folder is
				// empty when its turn comes.
				files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
			}
		}
		if (config != null) {
			Files.createDirectories(plugins.resolve("EssentialsRec"));
			Files.writeString(plugins.resolve("EssentialsRec/config.yml"), config);
		}
		EssentialsRec.godplayers.clear();
		EssentialsRec.mutedplayers.clear();
		EssentialsRec.afkplayers.clear();
		EssentialsRec.socialadmin.clear();
		EssentialsRec.commandadmin.clear();
		EssentialsRec.tpa_player.clear();
		started = capture(() -> {
			try {
				console = new Console(protocolLib);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	public static Srv start() {
		return start(true, null);
	}

	/** config, when given, is written as config.yml before the start. */
	public static Srv start(boolean protocolLib, String config) {
		try {
			return new Srv(protocolLib, config);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String run(String... lines) {
		return capture(() -> {
			for (String line : lines) console.line(line);
		});
	}

	/**
	 * System.out is restored in finally even if work throws, and the captured text is echoed to
	 * the real output so it still shows in logs.
	 */
	private static String capture(Runnable work) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			work.run();
		} finally {
			System.setOut(out);
		}
		String printed = buffer.toString(StandardCharsets.UTF_8);
		out.print(printed);
		return printed;
	}
}
