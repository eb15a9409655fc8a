/*
 * With exactly one argument, passes the warp name and the warps.yml file to
 * WarpManager.delWarpPoint. Any other argument count shows the warp help instead, passing whether
 * the caller holds Warps.Del.
 */
package main.events;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelWarp implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		Player p = (Player) sender;
		if (args.length != 1) {
			WarpManager.sendWarpHelp(p, p.hasPermission("EssentialsRec.Warps.Del"));
			return true;
		}
		WarpManager.delWarpPoint(p, args[0], new File("plugins/EssentialsRec/warps.yml"));
		return true;
	}
}
