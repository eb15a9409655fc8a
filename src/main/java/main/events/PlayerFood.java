/*
 * Handles the food command: with no argument it fills the sender's hunger bar to 20, and with one
 * player name it fills that player's and tells both of them.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerFood implements CommandExecutor {

	private final EssentialsRec plugin;
	public PlayerFood(EssentialsRec plugin) {
		this.plugin = plugin;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
		 Player p = (Player) sender;
         // Operators pass even without the permission node.
         if (p.hasPermission("EssentialsRec.food")||p.isOp()){
        	if(args.length == 0){
        		p.setFoodLevel(20);
        		String success = Configs.messagescfg.getString("FoodSuccess");
				// A built-in message is used when FoodSuccess is absent from the messages config.
				if(success == null) success = "§bYou have been successfully feeded.";  
        		p.sendMessage(this.plugin.prefix + success);
        	}
        	else if(args.length == 1){
        		Player target = p.getServer().getPlayer(args[0]);
        		if((target == null)||(!target.isOnline())){
        			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NotOnline"));
                        // Returning false makes Bukkit also show the usage text after the
                        // not-online message.
                        return false;
                    }
        		target.setFoodLevel(20);
        		String success = Configs.messagescfg.getString("FoodSuccess");
				if(success == null) success = "§bYou have been successfully feeded.";  
        		target.sendMessage(this.plugin.prefix + success);
        		p.sendMessage(this.plugin.prefix + " §bYou have §9" + target.getDisplayName() + " §bsuccessfully feeded.");
        	}
         }
         else {p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));}
         return true;	
	}
}
