/* Stand-in for the Bukkit API (not a real Minecraft server): the players, operators, permissions, world, commands and ticks of one server. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	private final List<Player> players = new ArrayList<>();
	private final Set<String> operators = new HashSet<>();
	private final Set<String> permissions = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	public Player getPlayer(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/**
	 * A broadcast reaches only the console in this stub and no player gets it, while Bukkit also
	 * sends it to online players.
	 */
	public int broadcastMessage(String message) {
		console.sendMessage(message);
		return players.size();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public boolean isOp(String name) {
		return operators.contains(name.toLowerCase());
	}

	public void setOp(String name) {
		operators.add(name.toLowerCase());
	}

	/** An operator has every permission; anybody else only those given with addPermission. */
	public boolean hasPermission(String name, String permission) {
		return isOp(name) || permissions.contains(name.toLowerCase() + " " + permission.toLowerCase());
	}

	public void addPermission(String name, String permission) {
		permissions.add(name.toLowerCase() + " " + permission.toLowerCase());
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName(), command);
	}

	public void join(String name) {
		if (getPlayer(name) != null) return;
		Player p = new Player(name, new Location(world, 0.5, 64, 0.5));
		players.add(p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, name + " joined the game");
		pluginManager.callEvent(e);
		if (p.isOnline() && e.getJoinMessage() != null) broadcastMessage(e.getJoinMessage());
	}

	public void leave(Player p) {
		players.remove(p);
	}

	/** Runs a typed command line (without its slash) for a sender, as the server does. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].toLowerCase();
		PluginCommand cmd = commands.get(label);
		// Unlike Bukkit, no permission from plugin.yml is tested before the executor runs, and
		// only the exact lowercased label finds a command, with no aliases.
		if (cmd == null || cmd.getExecutor() == null || !cmd.getPlugin().isEnabled()) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		try {
			if (!cmd.getExecutor().onCommand(sender, cmd, label, args)) {
				sender.sendMessage(cmd.getUsage().replace("<command>", label));
			}
		} catch (RuntimeException e) {
			System.out.println("[server] An internal error occurred while performing /" + label + ": " + e);
		}
	}
}
