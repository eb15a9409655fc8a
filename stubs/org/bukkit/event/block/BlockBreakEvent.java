/* Stand-in for the Bukkit API (not the real one): a player breaks the block where they stand. */
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class BlockBreakEvent extends PlayerEvent {

	public BlockBreakEvent(Player player) {
		super(player);
	}
}
