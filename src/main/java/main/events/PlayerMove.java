/*
 * Ends afk for a player in EssentialsRec.afkplayers once a move event takes them into another
 * block, and announces it the same way /afk does.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerMove implements Listener {

	private final EssentialsRec plugin;

	public PlayerMove(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Location from = e.getFrom();
		Location to = e.getTo();
		// Comparing block coordinates ignores head turns and small steps inside a block. Moving
		// from x 10.2 to 10.8 keeps afk, while moving from 10.8 to 11.1 ends it.
		if (EssentialsRec.afkplayers.contains(p.getName()) && (from.getBlockX() != to.getBlockX()
				|| from.getBlockY() != to.getBlockY() || from.getBlockZ() != to.getBlockZ())) {
			EssentialsRec.afkplayers.remove(p.getName());
			Bukkit.broadcastMessage(plugin.prefix + "§b" + p.getDisplayName() + " §7is no longer afk.");
		}
	}
}
