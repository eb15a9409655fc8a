/* Stand-in for the Bukkit API (not the real one): an online player of the stand-in server, whose messages print as [NAME] text. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender, InventoryHolder {

	private final String name;
	private String displayName;
	private Location location;
	private double health = 20;
	private int foodLevel = 20;
	private int fireTicks;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying, online = true;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Inventory enderChest = new Inventory(this, 27, "Ender Chest");
	private Inventory openInventory;
	private final Set<Player> hidden = new HashSet<>();

	public Player(String name, Location location) {
		this.name = name;
		this.displayName = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return getServer().hasPermission(name, permission);
	}

	public boolean isOp() {
		return getServer().isOp(name);
	}

	public boolean isOnline() {
		return online;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * No teleport event is fired and nothing can cancel the move here, unlike Bukkit, which calls
	 * PlayerTeleportEvent first.
	 */
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public double getHealth() {
		return health;
	}

	/** At 0 the player dies: the death event and its message, then a respawn with full health. */
	public void setHealth(double health) {
		// Any value is taken here, while Bukkit throws for health below 0 or above the maximum; a
		// death respawns the player at once, unlike Bukkit, where the player stays dead until
		// respawning.
		this.health = health;
		if (health <= 0) {
			PlayerDeathEvent e = new PlayerDeathEvent(this, name + " died");
			Bukkit.getPluginManager().callEvent(e);
			if (e.getDeathMessage() != null) Bukkit.broadcastMessage(e.getDeathMessage());
			this.health = 20;
			foodLevel = 20;
			fireTicks = 0;
		}
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		if (!allowFlight) flying = false;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		this.flying = flying;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
	}

	/**
	 * Both arguments are ignored and a plain 9-slot inventory is opened, while Bukkit opens a
	 * crafting table view and returns it as an InventoryView.
	 */
	public void openWorkbench(Location location, boolean force) {
		openInventory(new Inventory(this, 9, "Crafting"));
	}

	public void closeInventory() {
		if (openInventory == null) return;
		Inventory closed = openInventory;
		openInventory = null;
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
	}

	/** The item in the hand slot, the inventory's first; AIR when it is empty. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public void kickPlayer(String reason) {
		System.out.println("[" + name + "] kicked: " + ChatColor.stripColor(reason));
		quit();
	}

	public void quit() {
		if (!online) return;
		closeInventory();
		PlayerQuitEvent e = new PlayerQuitEvent(this, name + " left the game");
		Bukkit.getPluginManager().callEvent(e);
		online = false;
		getServer().leave(this);
		if (e.getQuitMessage() != null) Bukkit.broadcastMessage(e.getQuitMessage());
	}

	public void hidePlayer(Player player) {
		if (player != this) hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	/** Nothing shows a scoreboard here. */
	public void setScoreboard(Scoreboard scoreboard) {
	}
}
