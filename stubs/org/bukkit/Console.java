/*
 * Stand-in server console (not a real Minecraft server): loads a stand-in ProtocolLib and the plug-in that plugin.yml
 * names, then takes one line at a time: players join, type commands and chat, take damage, move, break blocks, put
 * items, close inventories; ticks pass; `look` prints a player's and the world's state. The README lists the lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {

	private static final List<String> PLAYER_LINES = Arrays.asList("quit", "damage", "move", "break", "put", "close", "look");

	private final Server server = new Server();
	private final PluginManager pm = server.getPluginManager();

	@SuppressWarnings("unchecked")
	public Console(boolean protocolLib) throws ReflectiveOperationException {
		Bukkit.server = server;
		if (protocolLib) pm.enablePlugin(new JavaPlugin(), new PluginDescriptionFile("ProtocolLib", "1.0"));
		Map<String, Object> yml = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
			server.addCommand(new PluginCommand(c.getKey(), String.valueOf(c.getValue().get("usage")), plugin));
		}
		pm.enablePlugin(plugin, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version"))));
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console(true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			console.line(line);
		}
		console.stop();
	}

	public void stop() {
		pm.disablePlugins();
	}

	/** Runs one console line; a line that can't be read is answered and the console goes on. */
	public void line(String line) {
		String[] w = line.trim().split("\\s+");
		String rest = line.trim().substring(w[0].length()).trim();
		try {
			Player p = w.length > 1 ? server.getPlayer(w[1]) : null;
			if (PLAYER_LINES.contains(w[0]) && p == null) {
				System.out.println("[console] No player online named " + w[1]);
				return;
			}
			switch (w[0]) {
			case "" -> {
			}
			case "op" -> server.setOp(w[1]);
			case "perm" -> server.addPermission(w[1], w[2]);
			case "join" -> server.join(w[1]);
			case "quit" -> p.quit();
			case "console" -> server.dispatch(server.getConsoleSender(), rest.substring(1));
			case "tick" -> server.getScheduler().tick(Long.parseLong(w[1]));
			case "damage" -> {
				EntityDamageEvent e = new EntityDamageEvent(p, Double.parseDouble(w[2]));
				pm.callEvent(e);
				if (!e.isCancelled()) p.setHealth(Math.max(0, p.getHealth() - e.getDamage()));
			}
			case "move" -> {
				Location to = new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				PlayerMoveEvent e = new PlayerMoveEvent(p, p.getLocation(), to);
				pm.callEvent(e);
				if (!e.isCancelled()) p.teleport(to);
			}
			case "break" -> pm.callEvent(new BlockBreakEvent(p));
			case "put" -> {
				Inventory inv = p.getOpenInventory() != null ? p.getOpenInventory() : p.getInventory();
				Material m = Material.matchMaterial(w[2]);
				if (m == null) throw new IllegalArgumentException("no material " + w[2]);
				inv.addItem(new ItemStack(m, w.length > 3 ? Integer.parseInt(w[3]) : 1, w.length > 4 ? Short.parseShort(w[4]) : 0));
			}
			case "close" -> p.closeInventory();
			case "look" -> look(p);
			default -> type(w[0], rest);
			}
		} catch (RuntimeException e) {
			System.out.println("[console] Could not run \"" + line.trim() + "\": " + e.getMessage());
		}
	}

	private void type(String name, String text) {
		Player p = server.getPlayer(name);
		if (p == null) {
			System.out.println("[console] Unknown line, or no player online named " + name);
		} else if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent e = new PlayerCommandPreprocessEvent(p, text);
			pm.callEvent(e);
			if (!e.isCancelled()) server.dispatch(p, text.substring(1));
		} else {
			// The chat event runs here on the console's own thread, while Bukkit usually fires it
			// off the main thread; the line sent out is built from the typed text and the display
			// name, not from anything set on the event.
			AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p);
			pm.callEvent(e);
			if (!e.isCancelled()) server.broadcastMessage("<" + p.getDisplayName() + "> " + text);
		}
	}

	private void look(Player p) {
		Location l = p.getLocation();
		Inventory open = p.getOpenInventory();
		List<String> hidden = server.getOnlinePlayers().stream().filter(o -> !p.canSee(o)).map(Player::getName).toList();
		System.out.println("[look] " + p.getName() + " " + l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " "
				+ l.getZ() + " health " + p.getHealth() + " food " + p.getFoodLevel() + " " + p.getGameMode() + " fire "
				+ p.getFireTicks() + " name " + ChatColor.stripColor(p.getDisplayName()) + " flying " + p.isFlying()
				+ " items " + p.getInventory() + (open == null ? "" : " open " + ChatColor.stripColor(open.getTitle()) + " " + open)
				+ (hidden.isEmpty() ? "" : " hidden " + hidden));
		World world = l.getWorld();
		System.out.println("[look] " + world.getName() + " time " + world.getTime() + " storm " + world.hasStorm() + " trees "
				+ world.getTreeCount());
	}
}
