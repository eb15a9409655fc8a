/*
 * On each join, sends notices, enforces bans recorded by PlayerBan and sets up a userdata file for
 * first-time players. An existing file is only read for its banned and reason keys. A missing file
 * is created with starting money of 128.0, an empty home list, banned set to "false", and flight
 * and gamemode chosen by operator status. Finally, every vanished player is hidden from the
 * joining player.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import main.Configs;
import main.EssentialsRec;
import main.Updater;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener {


	private final EssentialsRec plugin;
	public PlayerJoin(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws IOException{
		Player p = e.getPlayer();
		
		Double money = 128.00;
		ArrayList<String> homes = new ArrayList<String>();
		File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
		
	    if(p.getName().equalsIgnoreCase("ExampleAuthor")) {
	    	p.sendMessage(this.plugin.prefix + "§7This Server is using your plugin: EssentialsRec");
	    }
	    
	    // Update notices go only to operators, and only when check-update is enabled.
	    if(Configs.config.getBoolean("check-update")) {
		    if(p.isOp()) {
			    if(EssentialsRec.updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
			    	p.sendMessage(this.plugin.prefix + "§7New version available! " + EssentialsRec.updater.getLatestName());
			    	p.sendMessage(this.plugin.prefix + "§7Get it from: " + EssentialsRec.updater.getLatestFileLink());
			    }
		    }
	    }
		
		if(file.exists()) {
			final YamlConfiguration cfger = YamlConfiguration.loadConfiguration(file);
			    // banned is stored as a string, matching the "true" that PlayerBan writes.
			    if(cfger.getString("banned").equals("true")) {
			    	// Clearing the join message keeps a banned player's arrival from being
			    	// announced.
			    	e.setJoinMessage(null);
			    	// A single space means the ban had no reason.
			    	if(cfger.getString("reason").equals(" ")) {
			    		p.kickPlayer("You have been banned from the Server");
			    	}
			    	else{
			    		p.kickPlayer("You have been banned for: " + cfger.getString("reason"));
			    	}
                    
			    }
			}
		
		else {	
			file.createNewFile();
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.set("loggedname", p.getName());
			cfg.set("money", money);
			cfg.set("homes", homes);
			cfg.set("homelist", "");
			cfg.set("banned", "false");
			if(p.isOp()) { 
				p.setAllowFlight(true);
				p.setFlying(true);
				cfg.set("gamemode", "CREATIVE"); 
				cfg.set("fly","true");
			}
			else {
				p.setAllowFlight(false);
				p.setFlying(false);
				cfg.set("gamemode", "SURVIVAL"); 
				cfg.set("fly", "false");
			}
			cfg.save(file);
		}
		// This runs for both new and returning players, so every vanished player stays hidden from
		// whoever joins.
		for (Player player : plugin.vanished) {
			p.hidePlayer(player);
		}

	}



}
