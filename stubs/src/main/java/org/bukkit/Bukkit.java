// Stand-in for the Bukkit API and server: only what the plugin calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import lombok.Getter;
import lombok.Value;
import org.bukkit.entity.EnderPearl;
import org.bukkit.event.Listener;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	@Getter
	private static PluginManager pluginManager = new PluginManager();
	@Getter
	private static final List<Runnable> tasks = new ArrayList<>();

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		public void registerEvents(Listener listener, JavaPlugin plugin) {
			this.listeners.add(listener);
		}
	}

	public static class Configuration extends Properties {
		public boolean contains(String key) {
			return this.containsKey(key);
		}

		public void set(String key, Object value) {
			this.setProperty(key, String.valueOf(value));
		}

		public boolean getBoolean(String key) {
			return Boolean.parseBoolean(this.getProperty(key));
		}
	}

	public static class World {
		public void playSound(Location location, Sound sound, float volume, float pitch) {
			System.out.println(sound + " at " + location);
		}
	}

	@Value
	public static class Location {
		World world;
		double x, y, z;

		public String toString() {
			return this.x + " " + this.y + " " + this.z;
		}
	}

	@Value
	public static class Player {
		GameMode gameMode;
		Location location;

		public EnderPearl launchProjectile(Class<?> type) {
			return new EnderPearl(this.location);
		}
	}

	@Value
	public static class ItemStack {
		Material type;
	}

	@Value
	public static class Block {
		Material type;

		public Object getState() {
			return this.type == Material.CHEST ? new InventoryHolder() {
			} : this;
		}
	}
}
