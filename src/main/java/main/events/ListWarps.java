/*
 * With no arguments, hands the caller and warps.yml to WarpManager.listWarpPoints. Any argument
 * shows the warp help instead, passing whether the caller holds Warps.List.
 */
package main.events;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListWarps implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		if (args.length != 0) {
			WarpManager.sendWarpHelp(p, p.hasPermission("EssentialsRec.Warps.List"));
			return true;
		}
		WarpManager.listWarpPoints(p, new File("plugins/EssentialsRec/warps.yml"));
		return true;
	}
}
