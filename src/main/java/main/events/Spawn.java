/*
 * Teleports a player who holds EssentialsRec.spawn and gave no arguments to the spawn stored in
 * plugins/EssentialsRec/spawn.yml, then sends the configured Spawn message. The file is loaded
 * again on every call, so a spawn written after startup is used on the next /spawn without a
 * reload.
 */
package main.events;

import java.io.File;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Spawn implements CommandExecutor {

	private final EssentialsRec plugin;
	public Spawn(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		if (!p.hasPermission("EssentialsRec.spawn")) {
			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return true;
		}
		if (args.length != 0) {
			p.sendMessage(this.plugin.prefix + "§7Use /spawn");
			return true;
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/EssentialsRec/spawn.yml"));
		// The world key alone marks a stored spawn; x, y, z, yaw and pitch are read without checks
		// of their own.
		if (!cfg.contains("world")) {
			p.sendMessage(this.plugin.prefix + "§cNo spawn has been set yet. Use /setspawn");
			return true;
		}
		p.teleport(new Location(Bukkit.getWorld(cfg.getString("world")), cfg.getDouble("x"), cfg.getDouble("y"),
				cfg.getDouble("z"), (float) cfg.getDouble("yaw"), (float) cfg.getDouble("pitch")));
		p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("Spawn"));
		return true;
	}
}
