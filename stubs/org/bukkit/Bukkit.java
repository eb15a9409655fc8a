/* Stand-in for the Bukkit API (not the real one): static access to the one stand-in server. */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	/**
	 * Only an exact name, ignoring case, finds a player in this stub, while Bukkit's getPlayer
	 * also matches the start of a name.
	 */
	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, size, title);
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}
