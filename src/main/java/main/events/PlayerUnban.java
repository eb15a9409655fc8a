/*
 * Handles the unban command. For a sender with the unban permission and exactly one argument, it
 * opens that name's YAML file in the userdata folder, marks it unbanned with an emptied reason and
 * saves it, using isInFolder to keep the write inside that folder, and tells the sender whether it did.
 */
package main.events;

import java.io.File;
import java.io.IOException;

import main.EssentialsRec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerUnban implements CommandExecutor {

    private final EssentialsRec plugin;

    public PlayerUnban(EssentialsRec plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if (sender.hasPermission("EssentialsRec.unban")) {

            if (args.length == 1) {
                String playername = args[0];
                // The path is relative to the server's working directory, so for "Steve" the file
                // is plugins/EssentialsRec/userdata/Steve.yml.
                File folder = new File("plugins/EssentialsRec/userdata");
                File file = new File(folder, playername + ".yml");
                // Comparing canonical parents means a name such as "../x" resolves outside
                // userdata and is refused. The existence check means only an existing file is
                // loaded and rewritten; for any other name the sender is told it isnt registered.
                if (isInFolder(folder, file) && file.exists()) {
                    YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
                    // The flag is stored as the string "false", not as a boolean.
                    cfg.set("banned", "false");
                    cfg.set("reason", " ");

                    try {
                        cfg.save(file);
                        sender.sendMessage(plugin.prefix + "§7You have successfully unbanned the player §b" + playername + " §7.");
                    } catch (IOException e) {
                        e.printStackTrace();
                        sender.sendMessage(plugin.prefix + "§7The player §b" + playername + " §7could not be unbanned.");
                    }

                } else {
                    sender.sendMessage(plugin.prefix + "§7The Player §b" + playername + " §7isnt registered.");
                }
            } else {
                sender.sendMessage(plugin.prefix + "§7Use /unban <name> to unban a player.");
            }
        }
        return true;
    }

    /**
     * Returns true only when the file's resolved parent is exactly the resolved folder. Any
     * IOException during resolution counts as outside.
     */
    private static boolean isInFolder(File folder, File file) {
        try {
            File parent = file.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(folder.getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }
}
