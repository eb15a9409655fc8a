/*
 * Stores a warp, named by the single argument, at the caller's x, y, z and world name through
 * WarpManager.setWarpPoint and warps.yml; yaw and pitch are not passed. Other argument counts show
 * the warp help, passing whether the caller holds Warps.Set.
 */
package main.events;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		if (args.length != 1) {
			WarpManager.sendWarpHelp(p, p.hasPermission("EssentialsRec.Warps.Set"));
			return true;
		}
		Location loc = p.getLocation();
		WarpManager.setWarpPoint(p, args[0], loc.getX(), loc.getY(), loc.getZ(), loc.getWorld().getName(),
				new File("plugins/EssentialsRec/warps.yml"));
		return true;
	}
}
