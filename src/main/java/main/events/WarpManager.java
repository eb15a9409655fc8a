/*
 * Stores named warp points in a YAML file passed in by the caller and handles setting, deleting,
 * teleporting to and listing them, plus help text. Each warp is kept twice: as a name in the
 * WarpList string list and as x, y, z and world values under Warps.<name>. isWarpPointAvaiable
 * checks the Warps section and gates set, delete and goto. Every method reloads the file from
 * disk, so nothing is cached between calls.
 */
package main.events;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import main.Configs;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class WarpManager {

    /**
     * Both strings are read once, when the class is first loaded, so Configs.messagescfg must
     * already be loaded by then. Later changes to it are not picked up.
     */
    private static String prefix = Configs.messagescfg.getString("Prefix");
    private static String noperm = Configs.messagescfg.getString("NoPerm");


    public static void setWarpPoint(Player player, String name, double x, double y, double z, String world, File file) {

        // The file is created before the permission check, so even a refused call leaves an empty
        // file behind. A failed create is only printed.
        if (!file.exists()) {
            try {

                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        if (!player.hasPermission("EssentialsRec.Warps.Set")) {
            player.sendMessage(noperm);
        } else {

            // isWarpPointAvaiable returns false when the name is already a key under Warps, which
            // here means a duplicate.
            if(!isWarpPointAvaiable(name, file)) {

                player.sendMessage(prefix + "§cThe warp point §8" + name +" §calready exists!");
                return;
            }



            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);


            if(cfg.contains("WarpList")){


                // The name is appended and the whole list written back, so [spawn] becomes [spawn,
                // shop].
                List<String> newwarps = cfg.getStringList("WarpList");
                newwarps.add(name);
                cfg.set("WarpList", newwarps);

            } else{

                List<String> newwarps = new ArrayList<String>();
                newwarps.add(name);
                cfg.set("WarpList", newwarps);
            }

            cfg.set("Warps."+name+".x", x);
            cfg.set("Warps."+name+".y", y);
            cfg.set("Warps."+name+".z", z);
            cfg.set("Warps."+name+".world", world);

            try {
                cfg.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            player.sendMessage(prefix+"§2Warp point §8"+name+" §2was successfully created!");
        }

    }

    public static void delWarpPoint(Player player, String name, File file) {

        if(!file.exists()) {

            player.sendMessage(prefix+"The file warps.yml couldnt be found!");
            return;
        }

        if (!player.hasPermission("EssentialsRec.Warps.Del")) {
            player.sendMessage(noperm);
        } else {

            // A true result means the name is not under Warps, so deletion stops. This also
            // guarantees that the Warps section exists when getConfigurationSection is called
            // below.
            if(isWarpPointAvaiable(name, file)) {

                player.sendMessage(prefix+"§cThe warp point §8"+name+" §cdoesnt exist!");
                return;
            }


            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            // Setting the key to null removes the whole Warps.<name> subtree. The list entry is
            // removed separately so the two records stay in step.
            cfg.getConfigurationSection("Warps").set(name, null);

            List<String> warps = cfg.getStringList("WarpList");
            warps.remove(name);
            cfg.set("WarpList", warps);

            try {
                cfg.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            player.sendMessage(prefix+"§2Warp point §8"+name+" §2was successfully deleted!");
        }

    }

    public static void goToWarpPoint(Player player, String name, File file){

        if(!file.exists()) {

            player.sendMessage(prefix+"The file warps.yml couldnt be found!");
            return;
        }

        if (!player.hasPermission("EssentialsRec.Warps.Goto")) {
            player.sendMessage(noperm);
        } else {

            if(isWarpPointAvaiable(name, file)) {

                player.sendMessage(prefix+"§cThe warp point §8"+name+" §cdoesnt exist!");
                return;
            }

            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            double x = cfg.getDouble("Warps."+name+".x");
            double y = cfg.getDouble("Warps."+name+".y");
            double z = cfg.getDouble("Warps."+name+".z");
            String world = cfg.getString("Warps."+name+".world");

            // Bukkit.getWorld looks the world up by its stored name. This Location constructor
            // leaves yaw and pitch at zero.
            Location loc = new Location(Bukkit.getWorld(world), x, y, z);

            if (loc.getWorld() == null) {
                player.sendMessage(prefix+"§cThe world §8"+world+" §cof the warp point §8"+name+" §cdoesnt exist!");
                return;
            }

            player.teleport(loc);
            player.sendMessage(prefix+"§2You were teleported to §8"+name+" §2!");
        }
    }

    public static void listWarpPoints(Player player, File file){
        List<String> warppoints = new ArrayList<String>();

        if(!file.exists()) {

            player.sendMessage(prefix+"The file warps.yml couldnt be found!");
            return;
        }

        if (!player.hasPermission("EssentialsRec.Warps.List")) {
            player.sendMessage(noperm);
        } else {

            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

            // The list is printed through List.toString, for example "[spawn, shop]". A missing
            // WarpList gives an empty list, shown as "[]".
            warppoints.addAll(cfg.getStringList("WarpList"));
            player.sendMessage(prefix+"§6Warps: §f"+warppoints+"§6!");

        }
    }

    /**
     * Returns true when the file is missing, has no Warps entry, or Warps has no top-level key
     * equal to name. It returns false only when that key exists, and the match is case sensitive.
     */
    public static boolean isWarpPointAvaiable(String name, File file) {

        if(!file.exists()) {

            return true;
        }

        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        if(cfg.get("Warps") == null){
            return true;
        }

        Set<String> warps = cfg.getConfigurationSection("Warps").getKeys(false);


        if(warps.contains(name)) {

            return false;
        }

        return true;
    }

    public static void sendRaw(Player player, String msg) {

        // Wraps the text in gray and appends a period, so each help border ends with ".".
        player.sendMessage("§7"+msg+"§7.");

    }

    public static void sendError(Player player, String error) {

        player.sendMessage(prefix+"§c"+error+"§c!");
    }

    public static void sendCmd(Player player, String cmd){
        player.sendMessage(prefix+"§6Use /"+cmd+"§6!");
    }

    /**
     * perm, supplied by the caller, chooses between the full help block and a single error line.
     */
    public static void sendWarpHelp(Player player, Boolean perm) {


        if(perm) {
            sendRaw(player, "§7--------------------- §3§lERec-Warp §7---------------------");
            sendCmd(player, "setwarp <name> to set a new warp point");
            sendCmd(player, "delwarp <name> to delete a warp point");
            sendCmd(player, "warp <name> to get to a warp point");
            sendCmd(player, "warps to show all warp points");
            sendRaw(player, "§7--------------------- §3§lERec-Warp §7---------------------");
        } else {
            sendError(player, "You have no right for that command");
        }

    }



}
