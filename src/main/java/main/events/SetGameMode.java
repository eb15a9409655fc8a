/*
 * Sets a game mode by number and records it in the affected player's userdata file. With one
 * argument the sender's own mode changes; with two, the second names an online target. Both
 * branches need plugins/EssentialsRec/userdata/<name>.yml to exist already, otherwise the player
 * is told to reconnect and a line goes to the console. Usage, offline and permission texts come
 * from Configs.messagescfg under UseGM, NotOnline and NoPerm, each after plugin.prefix.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SetGameMode implements CommandExecutor {

    private final EssentialsRec plugin;

    public SetGameMode(EssentialsRec plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String Label, String[] args) {
        Player p = (Player) sender;

        if (p.hasPermission("EssentialsRec.gamemode")) {
            // No arguments only prints the usage text.
            if (args.length == 0) {
                p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
            } else if (args.length == 1) {
                // Looked up by the sender's current name. This method only reads and rewrites an
                // existing file and never creates one.
                File file = new File("plugins/EssentialsRec/userdata/" + p.getName() + ".yml");

                if (file.exists()) {
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                    // Mode numbers map 0 to SURVIVAL, 1 to CREATIVE, 2 to ADVENTURE and 3 to
                    // SPECTATOR. An argument of "1" sets CREATIVE and stores the string "CREATIVE"
                    // under the gamemode key.
                    if (args[0].equalsIgnoreCase("0")) {
                        p.setGameMode(GameMode.SURVIVAL);
                        // getGameMode is read after the change, so the message shows the enum name
                        // of the new mode, such as "SURVIVAL".
                        p.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + p.getGameMode());
                        cfg.set("gamemode", "SURVIVAL");
                    } else if (args[0].equalsIgnoreCase("1")) {
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + p.getGameMode());
                        cfg.set("gamemode", "CREATIVE");
                    } else if (args[0].equalsIgnoreCase("2")) {
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + p.getGameMode());
                        cfg.set("gamemode", "ADVENTURE");
                    } else if (args[0].equalsIgnoreCase("3")) {
                        p.setGameMode(GameMode.SPECTATOR);
                        p.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + p.getGameMode());
                        cfg.set("gamemode", "SPECTATOR");
                    } else {
                        p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
                    }
                    // The save runs after every branch, including an unknown number, which
                    // rewrites the file with what was loaded. A failed save is only printed, so
                    // the in-game mode and the stored value can then differ.
                    try {
                        cfg.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    p.sendMessage(plugin.prefix + "§7You arent registered. Talk to the server owner or reconnect to the server.");
                    // Only operators or holders of EssentialsRec.* are pointed to the console,
                    // where the line below is printed to standard output.
                    if (p.isOp() || p.hasPermission("EssentialsRec.*")) {
                        p.sendMessage(plugin.prefix + "§7Look in the console for further information!");
                    }

                    System.out.println("[ERec] Exception: The user " + p.getName() + " have to reconnect to the Server!");
                }
            } else if (args.length == 2) {
                // args[0] is still the mode number and args[1] the target, so "1 Steve" puts Steve
                // into creative. getPlayer resolves the name among online players.
                Player target = Bukkit.getServer().getPlayer(args[1]);
                if (target == null || !target.isOnline()) {
                    p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
                    // This is the only path returning false, which makes Bukkit also show the
                    // command's usage text.
                    return false;
                }

                // The file is named after the resolved target's name, not the typed argument.
                File file = new File("plugins/EssentialsRec/userdata/" + target.getName() + ".yml");

                if (file.exists()) {
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                    if (args[0].equalsIgnoreCase("0")) {
                        target.setGameMode(GameMode.SURVIVAL);
                        // The target gets the confirmation; the sender gets no message when the
                        // change succeeds.
                        target.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + target.getGameMode());
                        cfg.set("gamemode", "SURVIVAL");
                    } else if (args[0].equalsIgnoreCase("1")) {
                        target.setGameMode(GameMode.CREATIVE);
                        target.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + target.getGameMode());
                        cfg.set("gamemode", "CREATIVE");
                    } else if (args[0].equalsIgnoreCase("2")) {
                        target.setGameMode(GameMode.ADVENTURE);
                        target.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + target.getGameMode());
                        cfg.set("gamemode", "ADVENTURE");
                    } else if (args[0].equalsIgnoreCase("3")) {
                        target.setGameMode(GameMode.SPECTATOR);
                        target.sendMessage(plugin.prefix + "§7Your gamemode was set to: " + target.getGameMode());
                        cfg.set("gamemode", "SPECTATOR");
                    } else {
                        // An unknown mode number sends the usage hint to the sender, while the
                        // target's file is still saved below.
                        p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
                    }
                    try {
                        cfg.save(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Both the target and the sender are told when the target has no userdata
                    // file.
                    target.sendMessage(plugin.prefix + "§7You arent registered. Talk to the server owner or reconnect to the server.");
                    p.sendMessage(plugin.prefix + "§7The Player §b" + target.getName() + " §7isnt registered.");
                    if (p.isOp() || p.hasPermission("EssentialsRec.*")) {
                        p.sendMessage(plugin.prefix + "§7Look in the console for further information!");
                    }
                    System.out.println("[ERec] Exception: The user " + target.getName() + " have to reconnect to the Server!");
                }
            } else {
                p.sendMessage(plugin.prefix + Configs.messagescfg.getString("UseGM"));
            }
        } else {
            // Without EssentialsRec.gamemode no argument is examined.
            p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
        }

        return true;
    }
}
