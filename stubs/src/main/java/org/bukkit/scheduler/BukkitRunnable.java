// Stand-in for the Bukkit API: a task run at the stand-in server's next tick.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLaterAsynchronously(JavaPlugin plugin, long delay) {
		Bukkit.getTasks().add(this);
	}
}
