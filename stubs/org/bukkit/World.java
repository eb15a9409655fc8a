/* Stand-in for the Bukkit API (not the real one): a world's name, time, storm and the trees grown in it. */
package org.bukkit;

import java.util.HashSet;
import java.util.Set;

public class World {

	private final String name;
	private final Set<String> trees = new HashSet<>();
	private long time;
	private boolean storm;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	/** A tree grows unless one already stands at that block. */
	public boolean generateTree(Location loc, TreeType type) {
		return trees.add(loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
	}

	public int getTreeCount() {
		return trees.size();
	}
}
