/*
 * Writes the caller's current world, coordinates, yaw and pitch as top-level keys of spawn.yml,
 * replacing any earlier spawn. The reply comes from messages.yml: NewSpawn when a spawn already
 * existed, SpawnSet for the first one.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetSpawn implements CommandExecutor {

	private final EssentialsRec plugin;
	public SetSpawn(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		if (!p.hasPermission("EssentialsRec.setspawn")) {
			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return true;
		}
		if (args.length != 0) {
			p.sendMessage(this.plugin.prefix + "§7Use /setspawn");
			return true;
		}
		File file = new File("plugins/EssentialsRec/spawn.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// This is read before the new values are set, because afterwards the world key would
		// always be present.
		boolean replaced = cfg.contains("world");
		Location loc = p.getLocation();
		cfg.set("world", loc.getWorld().getName());
		cfg.set("x", loc.getX());
		cfg.set("y", loc.getY());
		cfg.set("z", loc.getZ());
		cfg.set("yaw", loc.getYaw());
		cfg.set("pitch", loc.getPitch());
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed to the console, and the player still gets the success
			// message.
			e.printStackTrace();
		}
		p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString(replaced ? "NewSpawn" : "SpawnSet"));
		return true;
	}
}
