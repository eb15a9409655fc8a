/*
 * Serves several home commands in one executor and picks the action from the lowercase command
 * name: home teleports, sethome stores, and any other name deletes. The permission checked is
 * named after the command. Each player's homes live in userdata/<name>.yml as a homes list of
 * names plus a home.<name> section holding world, coordinates, yaw and pitch. The file is loaded
 * on every call and written back through save after a change.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.List;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerHome implements CommandExecutor {

	private final EssentialsRec plugin;
	public PlayerHome(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		// For the command name sethome, the permission checked is EssentialsRec.sethome.
		String command = cmd.getName().toLowerCase();
		if (!p.hasPermission("EssentialsRec." + command)) {
			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return true;
		}
		File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		List<String> homes = cfg.getStringList("homes");
		// Only home accepts no argument, and then it lists the stored names instead of
		// teleporting.
		if (command.equals("home") && args.length == 0) {
			p.sendMessage(this.plugin.prefix + "§6Homes: §f" + homes + "§6!");
			return true;
		}
		if (args.length != 1) {
			p.sendMessage(this.plugin.prefix + "§7Use /" + command + (command.equals("home") ? " [name]" : " <name>"));
			return true;
		}
		String name = args[0];
		if (command.equals("sethome")) {
			// This check keeps one list entry per name, so setting an existing home overwrites its
			// coordinates in place.
			if (!homes.contains(name)) {
				homes.add(name);
			}
			Location loc = p.getLocation();
			cfg.set("homes", homes);
			cfg.set("home." + name + ".world", loc.getWorld().getName());
			cfg.set("home." + name + ".x", loc.getX());
			cfg.set("home." + name + ".y", loc.getY());
			cfg.set("home." + name + ".z", loc.getZ());
			cfg.set("home." + name + ".yaw", loc.getYaw());
			cfg.set("home." + name + ".pitch", loc.getPitch());
			save(cfg, file);
			p.sendMessage(this.plugin.prefix + "§2Home §8" + name + " §2was set!");
		} else if (!homes.contains(name)) {
			p.sendMessage(this.plugin.prefix + "§cThe home §8" + name + " §cdoesnt exist!");
		} else if (command.equals("home")) {
			p.teleport(new Location(Bukkit.getWorld(cfg.getString("home." + name + ".world")),
					cfg.getDouble("home." + name + ".x"), cfg.getDouble("home." + name + ".y"), cfg.getDouble("home." + name + ".z"),
					(float) cfg.getDouble("home." + name + ".yaw"), (float) cfg.getDouble("home." + name + ".pitch")));
			p.sendMessage(this.plugin.prefix + "§2You were teleported to your home §8" + name + " §2!");
		} else {
			homes.remove(name);
			cfg.set("homes", homes);
			// Setting the name to null removes that home's whole section, not just one key.
			cfg.getConfigurationSection("home").set(name, null);
			save(cfg, file);
			p.sendMessage(this.plugin.prefix + "§2Home §8" + name + " §2was deleted!");
		}
		return true;
	}
	private void save(YamlConfiguration cfg, File file) {
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
