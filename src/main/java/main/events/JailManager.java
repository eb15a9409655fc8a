/*
 * Manages named jail locations and jailed players for the /jail command, persisting both in
 * plugins/EssentialsRec/jails.yml under Jails.<name>.x/y/z/world, JailList and JailedPlayer.
 * onCommand dispatches on the first argument to set, del, free or list, and otherwise reads it as
 * a player name to teleport into a stored jail. A jailed name is recorded both in the plugin's
 * jailedplayer collection and in the file's JailedPlayer list, but the event handlers read only
 * the in-memory collection. They block breaking blocks, chatting and every command except /helpop
 * for those players. Every file helper loads a fresh YamlConfiguration from disk, and the ones
 * that change it save it back, so no configuration object is kept between calls.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class JailManager implements CommandExecutor,Listener{
	   
		/**
		 * Supplies the chat prefix and the jailedplayer collection shared between onCommand and
		 * the event handlers.
		 */
		private final EssentialsRec plugin;
		
		public JailManager(EssentialsRec plugin) {
			this.plugin = plugin;
		}


		@SuppressWarnings("deprecation")
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof ConsoleCommandSender) {
			System.out.println("That command is only for player!");
			return false;
		}
		    Player p = (Player)sender;
		    // Every subcommand needs at least two arguments; with zero or one, including a bare
		    // /jail set or /jail list, the help text or a permission error is shown instead.
		    if(args.length > 1) {
		    	if(args[0].equalsIgnoreCase("set")) {
		    		// Only x, y, z and the world name of the sender's current position are stored,
		    		// so the jail has no facing direction.
		    		Double x = p.getLocation().getX();
		    		Double y = p.getLocation().getY();
		    		Double z = p.getLocation().getZ();
		    		String world = p.getLocation().getWorld().getName();
		    		String jailname = args[1];
		    		createJail(jailname,world,x,y,z);
		    		// createJail returns quietly when the name is already taken, so this success
		    		// message is sent in either case.
		    		sendMsg(p,"You have created the Jail(" + jailname + ") successfully");
		    		return true;
		    	}else if(args[0].equalsIgnoreCase("del")) {
		    		String deljail = args[1];
		    		deleteJail(deljail);
		    		// deleteJail does nothing for an unknown name, yet this message is still sent.
		    		sendMsg(p,"You have deleted the Jail(" + deljail + ") successfully");
		    		return true;
		    	}else if(args[0].equalsIgnoreCase("free")) {
		    		// When the player is online, the name Bukkit returns is used, so it matches
		    		// the stored spelling; otherwise the raw argument is used as given.
		    		String playerfree = Bukkit.getPlayer(args[1]) != null ? Bukkit.getPlayer(args[1]).getName() : args[1];
		    		// Both records are cleared before the online check below, so an offline
		    		// player's name is still released even though the error message is sent.
		    		plugin.jailedplayer.remove(playerfree);
		    		removePlayerFromJail(playerfree);
		    		Player pl = Bukkit.getPlayer(playerfree);

					if(pl == null || !pl.isOnline()) {
						sendError(p,"That player doesnt exists or isnt online");
						return false;
					}
		    		sendMsg(pl,"You are free again! Use /spawn to go");
		    	    return true;
		    	}else if(args[0].equalsIgnoreCase("list")) {
		    		// For example, /jail list players shows JailedPlayer and /jail list jails
		    		// shows JailList.
		    		if(args[1].equalsIgnoreCase("players")) {
		    		getPlayersInJail(p);
		    		return true;
		    		}else if(args[1].equalsIgnoreCase("jails")) {
			    	getJailsByName(p);
			    	return true;
		    		}else {
		    		sendCmd(p,"list players or jails to show them");
			    	return true;
		    		}
				}else {
					  // Any other first argument is read as a player to jail, for example /jail
					  // Steve cell1 jails Steve in cell1.
					  String target = args[0];
					  String jailname = args[1];
					  	
					  	Player player = Bukkit.getPlayer(target);

					  	if(player != null) {
					  		// Names are compared exactly, which stops a sender from jailing
					  		// themselves.
					  		if(player.getName().equals(p.getName())) {
								p.sendMessage(plugin.prefix + "§cYou cannot jail yourself!");
								return false;
							}
					  		// checkJailAvaiable is false for an existing jail, so the negation
					  		// takes this branch only when jailname is stored.
					  		if(!checkJailAvaiable(jailname)) {
					  			Location location = getJailLoc(jailname, p);
					  			player.teleport(location);
								// The in-memory entry is what the event handlers check, and the
								// file entry is what list players reports.
								plugin.jailedplayer.add(player.getName());
								addPlayerToJail(player.getName());
								sendError(player,"You got jailed by " + p.getName());
							}else {
								sendError(p,"That jail doesnt exists");
								return true;
							}
					  	}else {
					  		sendError(p,"That player doesnt exists or isnt online");
					  		return true;
					  	}
				}
		    }else {
		    	sendJailHelp(p,p.hasPermission("EssentialsRec.Jail"));
			    return true;
		    }
			// Reached only after a player was jailed successfully.
			return true;
		}
		
		/**
		 * Writes the coordinates under Jails.<name> and appends the name to JailList. The
		 * configuration is loaded before the file is created, so a new file starts from an empty
		 * configuration.
		 */
		public void createJail(String name,String world,Double x,Double y,Double z) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
			if(!jailfile.exists()) {
				try {
					jailfile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				// A freshly created file is empty, so the check passes and JailList is saved as a
				// one-element list.
				if(!checkJailAvaiable(name)) {
					return;
				}else {
					jailcfg.set("Jails."+name+".x", x);
					jailcfg.set("Jails."+name+".y", y);
					jailcfg.set("Jails."+name+".z", z);
					jailcfg.set("Jails."+name+".world", world);
					List<String> jaillist = new ArrayList<>();
					jaillist.add(name);
					jailcfg.set("JailList", jaillist);
					try {
						jailcfg.save(jailfile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}else {
				if(!checkJailAvaiable(name)) {
					return;
				}else {
					jailcfg.set("Jails."+name+".x", x);
					jailcfg.set("Jails."+name+".y", y);
					jailcfg.set("Jails."+name+".z", z);
					jailcfg.set("Jails."+name+".world", world);
					List<String> jaillist = new ArrayList<>();
					// The stored list is copied and extended, so [a] plus b saves [a, b].
					jaillist.addAll(jailcfg.getStringList("JailList"));
					jaillist.add(name);
					jailcfg.set("JailList", jaillist);
					try {
						jailcfg.save(jailfile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		/**
		 * Appends the name without checking for an existing entry, so jailing the same player
		 * twice lists the name twice in the file.
		 */
		public void addPlayerToJail(String playername) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
			List<String> jailed = new ArrayList<>();
			if(!jailfile.exists()) {
				try {
					jailfile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				jailed.add(playername);
				jailcfg.set("JailedPlayer",jailed);
				try {
					jailcfg.save(jailfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else {
				jailed.addAll(jailcfg.getStringList("JailedPlayer"));
				jailed.add(playername);
				jailcfg.set("JailedPlayer", jailed);
				try {
					jailcfg.save(jailfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void removePlayerFromJail(String playername) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			if(!jailfile.exists()) {
				try {
					jailfile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
			List<String> jailed = new ArrayList<>();
			jailed.addAll(jailcfg.getStringList("JailedPlayer"));
			// List.remove drops only the first matching entry, and a name that is not listed
			// leaves the list unchanged.
			jailed.remove(playername);
			jailcfg.set("JailedPlayer", jailed);
			try {
				jailcfg.save(jailfile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		public void getPlayersInJail(Player pl) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			if(!jailfile.exists()) {
				sendError(pl,"There are no jails");
				return;
			}
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
			List<String> jailedplayers = new ArrayList<>();
			// getStringList gives an empty list when the key is missing, so a file without
			// JailedPlayer reports that no players are jailed.
			jailedplayers.addAll(jailcfg.getStringList("JailedPlayer"));
			if(jailedplayers == null || jailedplayers.isEmpty()) {
				sendError(pl,"There are no players jailed");
				return;
			}else {
				sendMsg(pl,"That players are in jail: " + jailedplayers);
				return;
			}
		}
		
		public void getJailsByName(Player pl) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			if(!jailfile.exists()) {
				sendError(pl,"There are no jails");
				return;
			}
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
			List<String> jails = new ArrayList<>();
			// An existing file with no JailList key shows an empty list rather than the no-jails
			// error.
			jails.addAll(jailcfg.getStringList("JailList"));
			sendMsg(pl,"That jails are registered: " + jails);
		}
		
		public void deleteJail(String name) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			if(!jailfile.exists()) {
				return;
			}else {
				YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
				// Only an existing jail is removed, so the Jails section is present and setting
				// the name to null deletes its entry.
				if(!checkJailAvaiable(name)) {
					jailcfg.getConfigurationSection("Jails").set(name, null);
					List<String> jaillist = new ArrayList<>();
					jaillist.addAll(jailcfg.getStringList("JailList"));
					jaillist.remove(name);
					jailcfg.set("JailList", jaillist);
					try {
						jailcfg.save(jailfile);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		@SuppressWarnings("deprecation")
		public Location getJailLoc(String name,Player player) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			if(!jailfile.exists()) {
				try {
					jailfile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
				Double x = jailcfg.getDouble("Jails."+name+".x");
				Double y = jailcfg.getDouble("Jails."+name+".y");
				Double z = jailcfg.getDouble("Jails."+name+".z");
				String world = jailcfg.getString("Jails."+name+".world");
				return new Location(Bukkit.getWorld(world), x, y, z);
		}
		
		// returns false when the jail already exists, true when it doesn't (or the file is missing)
		public boolean checkJailAvaiable(String name) {
			File jailfile = new File("plugins/EssentialsRec/jails.yml");
			if(!jailfile.exists()) {
				return true;
			}
			YamlConfiguration jailcfg = YamlConfiguration.loadConfiguration(jailfile);
			if(jailcfg.contains("Jails."+name)) {
				return false;
			}else {
				return true;
			}
		}
		
		/**
		 * Prefixes the plugin tag, colours the text gray and appends a period.
		 */
		public void sendMsg(Player player,String msg) {
			player.sendMessage(plugin.prefix + "§7" +msg +"§7.");
		}
		
		public void sendSoon(Player player) {
			player.sendMessage(plugin.prefix + "§bThat function is comming soon");
		}
		
		public void sendRaw(Player player,String msg) {
			player.sendMessage("§7" +msg +"§7.");
		}
		
		/**
		 * The red variant of sendMsg, ending with an exclamation mark instead of a period.
		 */
		public void sendError(Player player,String error) {
			player.sendMessage(plugin.prefix + "§c" + error+"§c!");
		}
		
		/**
		 * Wraps the text as a /jail usage hint, for example "Use /jail free <playername> ...!".
		 */
		public void sendCmd(Player player,String cmd) {
			player.sendMessage(plugin.prefix + "§6Use /jail "+cmd+"§6!");
		}
		
		/**
		 * perm is unboxed, so it must not be null; onCommand passes the result of hasPermission.
		 */
		public void sendJailHelp(Player player , Boolean perm) {
			if(perm) {
				sendRaw(player,"§7--------------------- §3§lERec-Jail §7---------------------");
				sendCmd(player,"set <name> to create a new jail");
				sendCmd(player,"<playername> <name> to jail a player");
				sendCmd(player,"del <name> to delete a jail");
				sendCmd(player,"free <playername> to let a player free");
				sendCmd(player,"list <players|jails> to show them");
				sendRaw(player,"§7--------------------- §3§lERec-Jail §7---------------------");
			}else {
				sendError(player,"You have no rights for that command");
			}
		}
		    
		    /**
		     * The handlers check only the in-memory collection, so what they block follows
		     * jailedplayer and not the file.
		     */
		    @EventHandler
		    public void onBlockBreak(BlockBreakEvent e) {
		    	Player p = e.getPlayer();
		    	if(plugin.jailedplayer.contains(p.getName())) {
		    		sendError(p,"You are jailed and cannot break blocks.");
					e.setCancelled(true);
		    	}
		    }
		    @EventHandler
		    public void onPlayerChat(AsyncPlayerChatEvent e) {
		    	Player p = e.getPlayer();
		    	if(plugin.jailedplayer.contains(p.getName())) {
		    		sendError(p,"You are jailed and you cannot write anything.");
		    		e.setCancelled(true);
		    	}
		    }
		    
		    @EventHandler
		    public void onPlayerCmd(PlayerCommandPreprocessEvent e) {
		    	Player p = e.getPlayer();
		    	if(plugin.jailedplayer.contains(p.getName())) {
		    		// Compares the six characters after the leading slash with helpop, ignoring
		    		// case, so /HELPOP hi goes through while /spawn is cancelled.
		    		if(!e.getMessage().regionMatches(true, 1, "helpop", 0, 6)) {
		    		sendError(p,"You are jailed and cannot write any commands. Except /helpop <msg>!");
		    		e.setCancelled(true);
		    		}
		    	}
		    }

}
