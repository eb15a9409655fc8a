/*
 * Echoes typed commands to listed staff before the server runs them. Messages starting with msg
 * after the first character go to each name in EssentialsRec.socialadmin, and every slash command
 * goes to each name in EssentialsRec.commandadmin.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class SpyListener implements Listener {

    @EventHandler
    public void onChatSpy(PlayerCommandPreprocessEvent e) {
        String cmd = e.getMessage();
        String sender = e.getPlayer().getName();

        // At least six characters keep both substrings in range. For "/msg Bob hi", substring(1,
        // 4) is "msg" and substring(5) is "Bob hi".
        if (cmd.length() >= 6) {
            if (cmd.substring(1, 4).equalsIgnoreCase("msg")) {
                for (int i = 0; i < EssentialsRec.socialadmin.size(); i++) {
                    Player p = Bukkit.getServer().getPlayer(EssentialsRec.socialadmin.get(i));
                    p.sendMessage("§7{§c§lSocialSpy§f§7} §7>>§b " + sender + "§7->§b" + cmd.substring(5));
                }
            }
        }

        // A /msg command also lands here, so a name in both lists sees it twice.
        if (cmd.substring(0, 1).equalsIgnoreCase("/")) {
            for (int i = 0; i < EssentialsRec.commandadmin.size(); i++) {
                Player pl = Bukkit.getServer().getPlayer(EssentialsRec.commandadmin.get(i));
                pl.sendMessage("§7{§c§lCommandSpy§f§7} §7>>§b "+ sender + "§7: §b" + cmd);
            }
            return;
        }
    }
}
