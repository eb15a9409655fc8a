/*
 * Boots the plugin. On enable it stops early unless ProtocolLib is present, then starts Metrics,
 * registers the event listeners, makes sure the userdata folder exists and binds each command to a
 * handler. After that it loads the config, messages and rules, and reapplies saved game modes to
 * players who are already online. Handlers receive this plugin instance and reach its per-instance
 * lists through it. The static lists and the player map can be reached through the class name.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import main.events.BroadCast;
import main.events.ClearInventory;
import main.events.CommandSpy;
import main.events.DelWarp;
import main.events.Enderchest;
import main.events.GodMode;
import main.events.Helpop;
import main.events.ItemGive;
import main.events.JailManager;
import main.events.KitManager;
import main.events.ListOnlinePlayer;
import main.events.ListWarps;
import main.events.LookInventory;
import main.events.PlayerAfk;
import main.events.PlayerBan;
import main.events.PlayerBurn;
import main.events.PlayerChat;
import main.events.PlayerDamage;
import main.events.PlayerDead;
import main.events.PlayerFood;
import main.events.PlayerHeal;
import main.events.PlayerHome;
import main.events.PlayerJoin;
import main.events.PlayerKick;
import main.events.PlayerKill;
import main.events.PlayerLeave;
import main.events.PlayerMove;
import main.events.PlayerMsg;
import main.events.PlayerMute;
import main.events.PlayerNick;
import main.events.PlayerRepair;
import main.events.PlayerTeleport;
import main.events.PlayerTempBan;
import main.events.PlayerUnban;
import main.events.PlayerVanish;
import main.events.PlayerWarp;
import main.events.ServerRules;
import main.events.SetGameMode;
import main.events.SetSpawn;
import main.events.SetTree;
import main.events.SetWarp;
import main.events.SocialSpy;
import main.events.Spawn;
import main.events.SpyListener;
import main.events.ToggleChat;
import main.events.Weather;
import main.events.Workbench;
import main.listener.Messages;
import main.listener.Rules;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class EssentialsRec extends JavaPlugin {
	
	/**
	 * First read when the plugin object is built and read again in onEnable, so the later value is
	 * the one handlers see after enabling.
	 */
	public String prefix = Configs.messagescfg.getString("Prefix");
	public Boolean setname = true;
	/**
	 * Static and empty at class load, so any class can reach these through EssentialsRec without a
	 * plugin reference.
	 */
	public static final ArrayList<String> godplayers = new ArrayList<>();
	public static final ArrayList<String> mutedplayers = new ArrayList<>();
	public static final ArrayList<String> afkplayers = new ArrayList<>();
	public static final ArrayList<String> socialadmin = new ArrayList<>();
	public static final ArrayList<String> commandadmin = new ArrayList<>();
	/**
	 * Per-instance, unlike the lists above, so handlers reach these only through the plugin
	 * reference passed to their constructors.
	 */
	public final ArrayList<String> jailedplayer = new ArrayList<>();
	public final ArrayList<Player> vanished = new ArrayList<>();
	/**
	 * Keys and values are Player objects, not names; being static and not final, the whole map can
	 * be reassigned.
	 */
	public static HashMap<Player, Player> tpa_player = new HashMap<>();
	public static Updater updater;
	
	public void onEnable() {
		
		// Without ProtocolLib the plugin disables itself and returns, so none of the listeners,
		// commands or config loading below happen.
		if (this.getServer().getPluginManager().getPlugin("ProtocolLib") == null) {
			System.out.println("[EssentialsRec] ProtocolLib was not found. Plugin deactivated!");
			Bukkit.getPluginManager().disablePlugin(this.getServer().getPluginManager().getPlugin(this.getDescription().getName()));
			return;
		}
		
		// If Metrics fails to start, only the stack trace is printed and enabling goes on.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new Messages(), this);
		pm.registerEvents(new Rules(), this);
		pm.registerEvents(new PlayerDamage(), this);
		pm.registerEvents(new PlayerChat(this), this);
		pm.registerEvents(new PlayerMove(this), this);
		pm.registerEvents(new SpyListener(), this);
		pm.registerEvents(new PlayerJoin(this), this);
		pm.registerEvents(new PlayerLeave(this), this);
		pm.registerEvents(new PlayerDead(this), this);
		// JailManager and KitManager are registered here as listeners and again below as command
		// executors, each time as a new object, so instance fields of one are not seen by the
		// other.
		pm.registerEvents(new JailManager(this), this);
		pm.registerEvents(new KitManager(this), this);
		
		// Runs before the commands are bound and before setUserPreferences reads files from this
		// folder.
		this.checkUserData();
		
		// Each name must be declared in the plugin description; getCommand returns null for an
		// undeclared name, setExecutor then throws and the rest of onEnable is skipped.
		getCommand("heal").setExecutor(new PlayerHeal(this));
		getCommand("spawn").setExecutor(new Spawn(this));
		getCommand("setspawn").setExecutor(new SetSpawn(this));
		getCommand("gamemode").setExecutor(new SetGameMode(this));
		// Several commands share one handler class but each gets its own object, as with
		// day/night/tg, kick/kickall, the tp commands and home/delhome/sethome; any difference
		// between them has to come from the command passed to onCommand.
		getCommand("day").setExecutor(new Weather(this));
		getCommand("night").setExecutor(new Weather(this));
		getCommand("tg").setExecutor(new Weather(this));
		getCommand("kick").setExecutor(new PlayerKick(this));
		getCommand("kickall").setExecutor(new PlayerKick(this));
		getCommand("rules").setExecutor(new ServerRules(this));
		getCommand("invsee").setExecutor(new LookInventory(this));
		getCommand("broadcast").setExecutor(new BroadCast(this));
		getCommand("god").setExecutor(new GodMode(this));
		getCommand("mute").setExecutor(new PlayerMute(this));
		getCommand("clearinventory").setExecutor(new ClearInventory(this));
		getCommand("afk").setExecutor(new PlayerAfk(this));
		getCommand("kill").setExecutor(new PlayerKill(this));
		getCommand("tp").setExecutor(new PlayerTeleport(this));
		getCommand("tpa").setExecutor(new PlayerTeleport(this));
		getCommand("tpaccept").setExecutor(new PlayerTeleport(this));
		getCommand("tpdeny").setExecutor(new PlayerTeleport(this));
		getCommand("tphere").setExecutor(new PlayerTeleport(this));
		getCommand("msg").setExecutor(new PlayerMsg(this));
		getCommand("socialspy").setExecutor(new SocialSpy(this));
		getCommand("tgchat").setExecutor(new ToggleChat(this));
		getCommand("nick").setExecutor(new PlayerNick(this));
		getCommand("give").setExecutor(new ItemGive(this));
		getCommand("kit").setExecutor(new KitManager(this));
		getCommand("ban").setExecutor(new PlayerBan(this));
		getCommand("unban").setExecutor(new PlayerUnban(this));
		getCommand("workbench").setExecutor(new Workbench(this));
		getCommand("enderchest").setExecutor(new Enderchest(this));
		getCommand("helpop").setExecutor(new Helpop(this));
		getCommand("list").setExecutor(new ListOnlinePlayer(this));
		getCommand("burn").setExecutor(new PlayerBurn(this));
		getCommand("tree").setExecutor(new SetTree(this));
		getCommand("home").setExecutor(new PlayerHome(this));
		getCommand("delhome").setExecutor(new PlayerHome(this));
		getCommand("sethome").setExecutor(new PlayerHome(this));
		getCommand("vanish").setExecutor(new PlayerVanish(this));
		getCommand("jail").setExecutor(new JailManager(this));
		getCommand("commandspy").setExecutor(new CommandSpy(this));
		getCommand("setwarp").setExecutor(new SetWarp());
		getCommand("delwarp").setExecutor(new DelWarp());
		getCommand("warps").setExecutor(new ListWarps());
		getCommand("warp").setExecutor(new PlayerWarp());
		getCommand("tempban").setExecutor(new PlayerTempBan(this));
		getCommand("food").setExecutor(new PlayerFood(this));
		getCommand("repair").setExecutor(new PlayerRepair(this));
		
		loadConfig();
		Messages.loadMessages();
		// Re-read now that Messages.loadMessages() has run, replacing the value captured at
		// construction.
		prefix = Configs.messagescfg.getString("Prefix");
		Rules.loadRules();
		// Runs last and only affects players online at enable time, such as after a server reload.
		this.setUserPreferences();
		// The update check runs only when check-update is true. Its result is only logged and the
		// updater stays in the static field.
		if (Configs.config.getBoolean("check-update")) {
			updater = new Updater(this, 94116, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, true);
			
			if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
				System.out.println("[EssentialsRec] New version available! " + updater.getLatestName());
				System.out.println("[EssentialsRec] Get it from: " + updater.getLatestFileLink());
			}
		}
		
		System.out.println("[EssentialsRec] minecraft server hosted by sponsorhost.example");
		System.out.println("[EssentialsRec] All Rights Reserved");
		System.out.println("[EssentialsRec] Featured by sponsorhost");
		
	}
	
	/**
	 * Creates plugins/EssentialsRec/userdata, with any missing parent folders, when that path is
	 * not already a directory.
	 */
	public void checkUserData() {
		
		File file = new File("plugins/EssentialsRec/userdata");
		
		if (!file.isDirectory()) {
			file.mkdirs();
		}
	}
	
	/**
	 * Writes the bundled default config only when Configs.cfg reports that it doesn't exist.
	 */
	public void loadConfig() {
		
		if (!Configs.cfg.exists()) {
			saveDefaultConfig();
		}
		
	}
	
	/**
	 * For each online player with a userdata file, reapplies the saved gamemode. Players without a
	 * file keep their current mode.
	 */
	public void setUserPreferences() {
		
		for (Player p : Bukkit.getServer().getOnlinePlayers()) {
			File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");
			
			if (file.exists()) {
				YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				
				// String.valueOf turns a missing key's null into the text "null", which falls
				// through to default instead of throwing in the switch. Matching is
				// case-sensitive, so "creative" also lands in default.
				switch (String.valueOf(cfg.getString("gamemode"))) {
				case "SURVIVAL":
					p.setGameMode(GameMode.SURVIVAL);
					break;
				case "CREATIVE":
					p.setGameMode(GameMode.CREATIVE);
					break;
				case "ADVENTURE":
					p.setGameMode(GameMode.ADVENTURE);
					break;
				case "SPECTATOR":
					p.setGameMode(GameMode.SPECTATOR);
					break;
				// Any other value, including a missing key, sets the player to SURVIVAL rather
				// than leaving the mode alone.
				default:
					p.setGameMode(GameMode.SURVIVAL);
				}
				
			}
			
		}
	}
	
}
