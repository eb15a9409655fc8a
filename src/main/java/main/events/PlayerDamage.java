/*
 * Cancels any damage event whose entity name is in EssentialsRec.godplayers, the set GodMode
 * toggles.
 */
package main.events;

import main.EssentialsRec;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class PlayerDamage implements Listener {

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if (EssentialsRec.godplayers.contains(e.getEntity().getName())) {
			e.setCancelled(true);
		}
	}
}
