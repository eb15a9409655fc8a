/* Stand-in for the Bukkit API (not the real one): tasks run when the server's ticks reach them. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private record Task(long due, Runnable task) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(now + Math.max(1, delay), task));
	}

	public void runTaskLaterAsynchronously(JavaPlugin plugin, Runnable task, long delay) {
		runTaskLater(plugin, task, delay);
	}

	/** Lets ticks pass, running each task once its tick is reached. */
	public void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (Task t : new ArrayList<>(tasks)) {
				if (t.due() > now) continue;
				tasks.remove(t);
				try {
					t.task().run();
				} catch (RuntimeException e) {
					System.out.println("[server] A task failed: " + e);
				}
			}
		}
	}
}
