package main.listener;

import main.Configs;

import org.bukkit.event.Listener;

public class Messages implements Listener {

    /**
     * Sets default message texts on Configs.messagescfg and saves them to Configs.messages, but
     * only when that file is missing, so an existing file and any edits in it are never
     * overwritten.
     */
    public static void loadMessages() {
        if (!Configs.messages.exists()) {
            // The § sequences are Minecraft formatting codes stored as given; the prefix is its
            // own key and is not added to the texts below.
            Configs.messagescfg.set("Prefix", "§7[§3ERec§7] ");
            // %PLAYER% stays as literal text in the saved file, as a placeholder.
            Configs.messagescfg.set("JoinMessage", "§7[§e+§7] §c>>> §e%PLAYER% §c<<<");
            Configs.messagescfg.set("QuitMessage", "§7[§4-§7] §c>>> §e%PLAYER% §c<<<");
            Configs.messagescfg.set("ShutDown", "§7[§4-§7] §c<<< §eSHUTDOWN §c>>> §7[§4-§7]");
            Configs.messagescfg.set("NoPerm", "§7[§4!§7] §c>>> §eYou have no rights for that command!");
            Configs.messagescfg.set("OnWork", "§7[§4!§7] §c>>> §eFunction on work!");
            Configs.messagescfg.set("NoVip", "§7[§4!§7] §c>>> §eFor that feature you need §7[§bVIP§7] §e!");

            Configs.messagescfg.set("HealSuccess", "§bYou have been successfully healed.");
            Configs.messagescfg.set("FoodSuccess", "§bYou have been successfully feeded.");
            Configs.messagescfg.set("NotOnline", "§cThe choosen user doesnt exist or isnt online.");
            Configs.messagescfg.set("Spawn", "§3You were telported to spawn.");
            Configs.messagescfg.set("SpawnSet", "§3The spawn was successfully set.");
            Configs.messagescfg.set("NewSpawn", "§3The spawn was successfully set new.");
            Configs.messagescfg.set("UseGM", "§3Use §8/gamemode <0|1|2|3> <name>");
            Configs.messagescfg.set("KickMsg", "§cYou were kicked from the server!");
            Configs.messagescfg.set("MutedMsg", "§cYou were muted!");


            try {
                // If saving throws, the trace is printed and the method returns; if no file was
                // created, the next call sets and saves the defaults again.
                Configs.messagescfg.save(Configs.messages);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
