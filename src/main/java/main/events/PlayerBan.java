/*
 * Handles /ban by writing banned and reason keys into the player's userdata YAML file, which
 * PlayerJoin reads at login to kick banned players. Online targets are kicked at once and the ban
 * is broadcast, while offline targets only have their file updated. A single argument bans with no
 * reason, which is stored as a single space.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class PlayerBan implements CommandExecutor {

	private final EssentialsRec plugin;
	public PlayerBan(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Senders without the permission get no reply, and the command still returns true, so no
		// usage text is shown.
		if(sender.hasPermission("EssentialsRec.ban")){
			
			if(args.length >= 2) {
				Player player = Bukkit.getPlayer(args[0]);
				String reason = " ";
				// Each word after the name is added with a space after it, on top of a leading
				// space, so "Steve x ray" gives the reason " x ray ".
				for(int i=1; i < args.length; i++){
					
					reason = reason + args[i] + " ";
				}
				
				// A player not found online is banned by name through the file alone.
				if((player == null)||(!player.isOnline())) {
					try {
						banOfflinePlayer(args[0], reason, true);
						sender.sendMessage(plugin.prefix + "§cThe User §e" + args[0] + " §cwas successfully banned for: §e" +reason);
					} catch (IOException e) {
						sender.sendMessage(plugin.prefix + "§7Userdata directory not found.");
					}
				} else {
	                try {
						banPlayer(player,reason,true);
						Bukkit.getServer().broadcastMessage("§7The Player §c" + player.getName() + " §7was banned for §c" + reason + "§7.");
					} catch (IOException e) {
						sender.sendMessage(plugin.prefix +"§7Userdata directory not found.");
					}
                
				}
				
			}
			else if(args.length == 1){
				
				Player player = Bukkit.getPlayer(args[0]);
				
				if((player == null)||(!player.isOnline())) {
					{
						try {
							banOfflinePlayer(args[0],"",false);
							sender.sendMessage(plugin.prefix + "§cThe User §e" + args[0] + " §cwas successfully banned!");
						} catch (IOException e) {
							sender.sendMessage(plugin.prefix +"§7Userdata directory not found.");
						}
					}
					
				} else {
					try {
						banPlayer(player,"",false);
						Bukkit.getServer().broadcastMessage("§7The Player §c" + player.getName() + " §7was banned permanently.");
					} catch (IOException e) {

						sender.sendMessage(plugin.prefix +"§7Userdata directory not found.");
					}
					
				}
				
			
			}
			
			
			else {
				sender.sendMessage(plugin.prefix +"§7Use /ban <name> <reason> to ban a player.");
			}
			
			
		}
	
		return true;
	}

	/**
	 * Both branches write banned as the string "true" and save the file before kicking, so the ban
	 * is recorded before the player leaves.
	 */
	public void banPlayer(Player p,String reason, Boolean checkreason) throws IOException {

		File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
		if(!file.exists()) file.createNewFile();
		YamlConfiguration cfger = YamlConfiguration.loadConfiguration(file);
		cfger.set("banned", "true");
		if(checkreason) {
			cfger.set("reason", reason);
			cfger.save(file);
			p.kickPlayer("You have been banned for: " + reason);
		} else {
			// A single space is the marker that PlayerJoin uses to choose the kick message without
			// a reason.
			cfger.set("reason", " ");
			cfger.save(file);
			p.kickPlayer("You have been banned from the server");
		}
		
	}

	public void banOfflinePlayer(String p, String reason,Boolean checkreason) throws IOException {
		File dir = new File("plugins/EssentialsRec/userdata");
		File file = new File(dir, p + ".yml");
		// The typed name is resolved to a canonical path and rejected unless its parent is the
		// userdata directory, so a name like "../x" cannot point outside it.
		File parent = file.getCanonicalFile().getParentFile();
		if(parent == null || !parent.equals(dir.getCanonicalFile())) {
			throw new IOException("Invalid user name: " + p);
		}
		if(!file.exists()) file.createNewFile();
		YamlConfiguration cfger = YamlConfiguration.loadConfiguration(file);
		cfger.set("banned", "true");
		if(checkreason) {
			cfger.set("reason", reason);
			cfger.save(file);
		} else {
			cfger.set("reason", " ");
			cfger.save(file);
		}
		
	}
}
