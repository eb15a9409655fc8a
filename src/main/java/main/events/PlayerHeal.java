/*
 * Handles the heal command, setting health to 20.0 and food to 20 for the sender or for one named
 * online player.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerHeal implements CommandExecutor {

	private final EssentialsRec plugin;
	public PlayerHeal(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
         if (sender.hasPermission("EssentialsRec.heal")||sender.isOp()){
        	if(args.length == 0){
        		// Only a player can heal itself, so a console sender giving no name returns false
        		// and Bukkit prints the usage.
        		if(!(sender instanceof Player self)) return false;
        		self.setHealth(20.0);
        		self.setFoodLevel(20);
        		sender.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("HealSuccess"));
        	}
        	else if(args.length == 1){
        		Player target = sender.getServer().getPlayer(args[0]);
        		if((target == null)||(!target.isOnline())){
        			sender.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NotOnline"));
                        // As with the console case, returning false adds the usage text to the
                        // not-online notice.
                        return false;
                    }
        		target.setHealth(20.0);
        		target.setFoodLevel(20);
        		target.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("HealSuccess"));
        		sender.sendMessage(this.plugin.prefix + " §bYou have §9" + target.getDisplayName() + " §bsuccessfully healed.");
        	}
         }
         else {sender.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));}
         return true;	
	}
}
