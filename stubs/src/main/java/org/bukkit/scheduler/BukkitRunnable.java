// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Ignores the delay; Bukkit waits that many ticks instead.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.getTasks().add(this);
	}
}
