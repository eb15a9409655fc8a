/* Stand-in for the statistics client that onEnable starts: it collects and sends nothing. */
package main;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	/** Nothing is started, so this answers false. */
	public boolean start() {
		return false;
	}
}
