/*
 * Implements the /kit command and its inventory editor, keeping every kit under
 * Kits.<name>.Content in plugins/EssentialsRec/kits.yml as a Base64 string produced by
 * StorageCluster. Each method reloads the file from disk rather than caching it, so a change saved
 * by one call is seen by the next. Creating a kit writes an empty Content entry, and editing opens
 * a 45-slot inventory titled "§eKit: <name>" filled with the stored items. Closing that inventory
 * reaches onInventoryClose, which reads the kit name back from the title and saves the contents.
 * Claiming a kit decodes the same string and adds its items to the player.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import main.Configs;
import main.EssentialsRec;
import main.Inv;
import main.StorageCluster;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KitManager implements CommandExecutor, Listener {

	private final EssentialsRec plugin;
	public KitManager(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Console senders are refused by returning false, which makes Bukkit print the command's
		// usage text; the cast below relies on this check.
		if(sender instanceof ConsoleCommandSender) return false;  
		Player p = (Player) sender;

		// The argument count picks the action: none lists kits, one claims the named kit, and two
		// with create, edit or delete manage it; anything else shows help.
		if(args.length == 0) {
			sendHelp(p);
			p.sendMessage(this.plugin.prefix + "§7Avaiable Kits: " + getAvailableKits());
		} else if(args.length == 1) {
			String kitname = args[0];
			this.getKitContents(p, kitname);
		} else if(args.length == 2) {
			if(args[0].equalsIgnoreCase("create")) {
				String kitname = args[1];
				this.createNewKit(p, kitname);
			} else if(args[0].equalsIgnoreCase("edit")) {
				String kitname = args[1];
				this.editKit(p, kitname);
			} else if(args[0].equalsIgnoreCase("delete")) {
				String kitname = args[1];
				this.deleteKit(p, kitname);
			} else {
				sendHelp(p);
			}
		} else {
			sendHelp(p);
		}

		return true;
	}


	public void sendHelp(Player p) {
		// Players without the edit permission see only the listing and claiming lines.
		if(!p.hasPermission("EssentialsRec.Kits.Edit")) {

			p.sendMessage("§7[---------- §6KitSystem §7----------]");
			p.sendMessage("§6Use /kit to list all avaiable kits.");
			p.sendMessage("§6Use /kit [Name] to get a kit.");

		} else {
			p.sendMessage("§7[---------- §6KitSystem §7----------]");
			p.sendMessage("§6Use /kit to list all avaiable kits.");
			p.sendMessage("§6Use /kit [Name] to get a kit.");
			p.sendMessage("§6Use /kit create [Name] to create a kit.");
			p.sendMessage("§6Use /kit edit [Name] to edit a kit.");
			p.sendMessage("§6Use /kit delete [Name] to delete a kit.");
		}
	}

	public void getKitContents(Player p, String kitname) {
		// Each kit has its own permission node, so a kit named pvp needs EssentialsRec.Kit.pvp.
		if(p.hasPermission("EssentialsRec.Kit." + kitname)) {
			try {
				for(ItemStack item : getKitValue(p, kitname)) {
					p.getInventory().addItem(item);
				}
			} catch (Exception e) {
				e.printStackTrace();
				p.sendMessage(this.plugin.prefix + "§cThe kit doesn't exist.");
			}
		} else {
			p.sendMessage(this.plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
	}


	/*
	 * Manager - Teil
	 */

	public String getAvailableKits() {
		File file = new File("plugins/EssentialsRec/kits.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A file without a Kits section, including a missing file, yields this message instead of
		// a list.
		if(cfg.get("Kits") == null) return "§cThere are no kits at the moment.";
		Set<String> kits = cfg.getConfigurationSection("Kits").getKeys(false);
		
		String output = "";
		// Every name is followed by a comma, so kits a and b produce "a,b,".
		for(String kit : kits) {
			output += kit + ",";
		}
		return output;
	}

	private void createNewKit(Player p, String kitname) {
		if(!p.hasPermission("EssentialsRec.Kits.Edit")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return;
		} else {
			File file = new File("plugins/EssentialsRec/kits.yml");
			// The file is created on first use so that the save below has a target.
			if(!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// Duplicate names are rejected, so the player has to delete the old kit first.
			if(cfg.get("Kits." + kitname) != null) {
				p.sendMessage(plugin.prefix + "§cThe kit already exists.");
				p.sendMessage(plugin.prefix + "§eFirst, use /kit delete [Name]");
				return;
			}
			// The empty Content entry marks the kit as existing until its items are saved through
			// the editor.
			cfg.set("Kits." + kitname + ".Content", "");
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage(plugin.prefix + "§aThe kit was created successfully.");
			p.sendMessage(plugin.prefix + "§eUse now /kit edit [Name] to change the content.");
			return;
		}



	}

	private void editKit(Player p, String kitname) {
		if(!p.hasPermission("EssentialsRec.Kits.Edit")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return;
		} else {
			File file = new File("plugins/EssentialsRec/kits.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			if(cfg.get("Kits." + kitname) == null) {
				p.sendMessage(plugin.prefix + "§cThe kit doesn't exist.");
				p.sendMessage(plugin.prefix + "§eFirst, use /kit create [Name]");
				return;
			}
			// This title prefix must match the one onInventoryClose checks, because the title is
			// the only link between the open inventory and the kit name.
			Inv inv = new Inv();
			inv.create("§eKit: " + kitname, 45, null);

			if(cfg.get("Kits." + kitname + ".Content") != null) {
				try {
					for(ItemStack item : this.getKitValue(p, kitname)) {
						inv.addItem(item);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			inv.show(p);	
		}

	}

	private void deleteKit(Player p, String kitname) {
		if(!p.hasPermission("EssentialsRec.Kits.Edit")) {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			return;
		} else {
			File file = new File("plugins/EssentialsRec/kits.yml");
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

			if(cfg.get("Kits." + kitname) == null) {
				p.sendMessage(plugin.prefix + "§cThis kit doesn't exist.");
				p.sendMessage(plugin.prefix + "§eFirst, use /kit create [Name]");
				return;
			}
			// Setting the whole kit section to null removes the name and its content together.
			cfg.set("Kits." + kitname, null);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			p.sendMessage(plugin.prefix + "§aThe kit was successfully deleted.");
			return;

		}

	}



	/*
	 * Storage Handler - Teil
	 */
	public ItemStack[] getKitValue(Player p, String kitname) throws Exception {
		File file = new File("plugins/EssentialsRec/kits.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// A missing kit becomes an exception, so callers can tell it apart from a kit that exists.
		if(cfg.get("Kits." + kitname) == null) throw new Exception("Kit doesn't exist!");
		String baseString = cfg.getString("Kits." + kitname + ".Content");
		StorageCluster sc = new StorageCluster();
		return sc.fromBase64(baseString);
	}

	public void saveKitValue(Player p, String kitname, ItemStack[] items) {
		File file = new File("plugins/EssentialsRec/kits.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		StorageCluster sc = new StorageCluster();
		try {
			// The whole contents array is serialized and replaces the previous Content string.
			String baseString = sc.toBase64(items);
			cfg.set("Kits." + kitname + ".Content", baseString);
			cfg.save(file);
			p.sendMessage(plugin.prefix + "§aThe kit was successfully saved.");
			return;
		} catch (IOException e) {
			p.sendMessage(plugin.prefix + "§cThe kit could not been saved.");
			e.printStackTrace();
		}
		return;
	}


	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {

		Player p = (Player) e.getPlayer();
		Inventory inv = e.getInventory();
		// Only inventories opened by editKit carry this title prefix, and all others are ignored.
		if(!inv.getTitle().startsWith("§eKit: ")) return;
		// The prefix "§eKit: " is seven characters long, so the title "§eKit: pvp" gives "pvp";
		// any further §e codes are stripped.
		String kitname = inv.getTitle().substring(7).replaceAll("§e", "");
		File file = new File("plugins/EssentialsRec/kits.yml");
		if(!file.exists()) {
			p.sendMessage(plugin.prefix + "§cThe kit doesnt exist (anymore)!");
			return;
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Checking Content again stops a kit that was deleted while its editor was open from being
		// recreated by the save.
		if(cfg.get("Kits." + kitname + ".Content") == null) {
			p.sendMessage(plugin.prefix + "§cThe kit doesnt exist (anymore)!");
			return;
		}

		this.saveKitValue(p, kitname, inv.getContents());
		return;



	}




}
