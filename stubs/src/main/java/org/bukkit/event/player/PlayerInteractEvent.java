// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import lombok.Data;
import org.bukkit.Bukkit.Block;
import org.bukkit.Bukkit.ItemStack;
import org.bukkit.Bukkit.Player;
import org.bukkit.event.block.Action;

@Data
public class PlayerInteractEvent {
	private final Player player;
	private final Action action;
	private final ItemStack item;
	private final Block clickedBlock;
	/**
	 * Nothing reads this flag, whereas Bukkit cancels the interaction.
	 */
	private boolean cancelled;
}
