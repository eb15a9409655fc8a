/* Stand-in for the Bukkit API (not the real one): its message is shown to everybody unless set to null. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {

	private final Player entity;
	private String deathMessage;

	public PlayerDeathEvent(Player entity, String deathMessage) {
		this.entity = entity;
		this.deathMessage = deathMessage;
	}

	public Player getEntity() {
		return entity;
	}

	public String getDeathMessage() {
		return deathMessage;
	}

	public void setDeathMessage(String deathMessage) {
		this.deathMessage = deathMessage;
	}
}
