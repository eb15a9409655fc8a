/*
 * Toggles the caller's name in the static EssentialsRec.socialadmin collection. PlayerLeave
 * removes the name when the player quits.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SocialSpy implements CommandExecutor {

	private final EssentialsRec plugin;

	public SocialSpy(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player) sender;
		if (p.hasPermission("EssentialsRec.socialspy")) {
			if (args.length == 0) {
				// A first call adds the name and a second removes it, so repeated use switches the
				// state and this method never stores the name twice.
				if (!EssentialsRec.socialadmin.contains(p.getName())) {
					EssentialsRec.socialadmin.add(p.getName());
					p.sendMessage(plugin.prefix + "§7SocialSpy is now §aon§7.");
				} else {
					EssentialsRec.socialadmin.remove(p.getName());
					p.sendMessage(plugin.prefix + "§7SocialSpy is now §coff§7.");
				}
			} else {
				p.sendMessage(plugin.prefix + "§7Use /socialspy to see the /msg of other players, or to stop it.");
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		return true;
	}
}
