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
		 CommandSender p = sender;
         if (p.hasPermission("EssentialsRec.heal")||p.isOp()){
        	if(args.length == 0){
        		if(!(p instanceof Player self)) return false;
        		self.setHealth(20.0);
        		self.setFoodLevel(20);
        		p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("HealSuccess"));
        	}
        	else if(args.length == 1){
        		Player target = p.getServer().getPlayer(args[0]);
        		if((target == null)||(!target.isOnline())){
        			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NotOnline"));
                        return false;
                    }
        		target.setHealth(20.0);
        		target.setFoodLevel(20);
        		target.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("HealSuccess"));
        		p.sendMessage(this.plugin.prefix + " §bYou have §9" + target.getDisplayName() + " §bsuccessfully healed.");
        	}
         }
         else {p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));}
         return true;	
	}
}
