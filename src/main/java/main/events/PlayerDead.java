/*
 * Replaces every player death message with the plugin prefix, the dead player's display name and
 * the word died.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDead implements Listener {

	private final EssentialsRec plugin;

	public PlayerDead(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage(plugin.prefix + "§b" + e.getEntity().getDisplayName() + " §7died.");
	}
}
