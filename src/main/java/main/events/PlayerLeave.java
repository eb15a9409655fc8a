/*
 * On quit, sets the quit message from the QuitMessage template with %PLAYER% replaced by the
 * player's name. It then drops the player from the socialspy, commandspy and afk collections, so
 * those states do not carry over to the next join.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {

	private final EssentialsRec plugin;

	public PlayerLeave(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(Configs.messagescfg.getString("QuitMessage").replace("%PLAYER%", p.getName()));
		EssentialsRec.socialadmin.remove(p.getName());
		EssentialsRec.commandadmin.remove(p.getName());
		EssentialsRec.afkplayers.remove(p.getName());
	}
}
