/*
 * Serves /day, /night and a storm toggle from one executor, telling them apart by the lowercased
 * command name, which also builds the permission EssentialsRec.<name> and the usage text. Day and
 * night set the sender's world time, and any other command name flips that world's storm.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Weather implements CommandExecutor {

	private final EssentialsRec plugin;
	public Weather(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		String command = cmd.getName().toLowerCase();
		if (!p.hasPermission("EssentialsRec." + command)) {
			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return true;
		}
		if (args.length != 0) {
			p.sendMessage(this.plugin.prefix + "§7Use /" + command);
			return true;
		}
		World world = p.getWorld();
		if (command.equals("day")) {
			world.setTime(1000);
			p.sendMessage(this.plugin.prefix + "§7The time was set to §eday§7.");
		} else if (command.equals("night")) {
			world.setTime(13000);
			p.sendMessage(this.plugin.prefix + "§7The time was set to §9night§7.");
		} else {
			// hasStorm is read again after the change, so the message reports the new state.
			world.setStorm(!world.hasStorm());
			p.sendMessage(this.plugin.prefix + "§7The storm was switched " + (world.hasStorm() ? "§bon" : "§eoff") + "§7.");
		}
		return true;
	}
}
