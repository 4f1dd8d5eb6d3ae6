/*
 * Lets players in creative mode throw ender pearls by right-clicking, with a sound on the throw
 * and on landing. On enable it runs the updater, then registers itself for both event handlers.
 * The interact handler cancels the normal item use and launches a pearl itself, and the teleport
 * handler schedules the landing sound.
 */
package com.meltatia.bukkitPlugins.creativeEnderPearls;

import com.meltatia.bukkitPlugins.utils.Updater;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EnderPearl;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {
	public void onEnable() {
		Updater updater = new Updater(this, this.getFile(), 78512, 4);
		updater.update();
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	@EventHandler
	private void onRightClickEnderPearl(PlayerInteractEvent e) {
		// The null check covers interactions with an empty hand, and physical actions such as
		// treading on plates never throw.
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE) && e.getItem() != null && e.getItem().getType().equals(Material.ENDER_PEARL) && !e.getAction().equals(Action.PHYSICAL)) {
			// A right-click on a block throws only if the block is not a container or one of the
			// listed interactive blocks, so those keep their own use.
			if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && !(e.getClickedBlock().getState() instanceof InventoryHolder) && !e.getClickedBlock().getType().equals(Material.COMMAND) && !e.getClickedBlock().getType().equals(Material.WOODEN_DOOR) && !e.getClickedBlock().getType().equals(Material.IRON_DOOR_BLOCK) && !e.getClickedBlock().getType().equals(Material.TRAP_DOOR) && !e.getClickedBlock().getType().equals(Material.WOOD_BUTTON) && !e.getClickedBlock().getType().equals(Material.STONE_BUTTON) && !e.getClickedBlock().getType().equals(Material.LEVER))) {
				e.setCancelled(true);
				EnderPearl enderpearl = e.getPlayer().launchProjectile(EnderPearl.class);
				enderpearl.getWorld().playSound(enderpearl.getLocation(), Sound.SHOOT_ARROW, 1.0F, 0.0F);
			}
		}
	}

	@EventHandler
	private void onEnderPearlTeleport(final PlayerTeleportEvent e) {
		if (e.getCause().equals(PlayerTeleportEvent.TeleportCause.ENDER_PEARL)) {
			// Play the landing sound one tick after the teleport
			new BukkitRunnable() {
				public void run() {
					// The game mode is read inside the task, so it reflects the player's mode one
					// tick after the teleport.
					if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE))
						e.getTo().getWorld().playSound(e.getTo(), Sound.HURT_FLESH, 1.0F, 1.0F);
				}
			}.runTaskLater(Main.this, 1);
		}
	}
}
