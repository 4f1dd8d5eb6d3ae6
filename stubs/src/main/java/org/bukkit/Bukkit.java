// Stand-in for the Bukkit API and server, and for CurseForge's ServerMods API: only what the plugin calls.
package org.bukkit;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.util.*;
import java.util.stream.Stream;
import lombok.*;
import org.bukkit.entity.EnderPearl;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONValue;

public class Bukkit {
	@Getter
	private static PluginManager pluginManager;
	@Getter
	private static final List<Runnable> tasks = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		File folder = new File(args[0]);
		HttpServer curseForge = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		curseForge.createContext("/servermods/files", exchange -> {
			File[] files = new File(folder, exchange.getRequestURI().getQuery().split("=")[1]).listFiles();
			byte[] body = JSONValue.toJSONString(Stream.of(files == null ? new File[0] : files).sorted().map(file -> Map.of("name", file.getName(), "fileName", file.getName(), "downloadUrl", file.toURI().toString())).toList()).getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		curseForge.start();
		System.setProperty("curseforge.api", "http://127.0.0.1:" + curseForge.getAddress().getPort());
		pluginManager = new PluginManager();
		for (File jar : new File(folder, "plugins").listFiles())
			if (jar.getName().endsWith(".jar"))
				JavaPlugin.load(jar);
		World world = new World();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			Player player = new Player(GameMode.valueOf(words[1]), new Location(world, 0, 64, 0));
			if (words[0].equals("interact"))
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2]), words.length > 3 ? new ItemStack(Material.valueOf(words[3])) : null, words.length > 4 ? new Block(Material.valueOf(words[4])) : null));
			else
				pluginManager.callEvent(new PlayerTeleportEvent(player, new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])), PlayerTeleportEvent.TeleportCause.valueOf(words[2])));
			tasks.forEach(Runnable::run);
			tasks.clear();
		}
		curseForge.stop(0);
	}

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		public void registerEvents(Listener listener, JavaPlugin plugin) {
			this.listeners.add(listener);
		}

		@SneakyThrows
		public void callEvent(Object event) {
			for (Listener listener : this.listeners)
				for (Method method : listener.getClass().getDeclaredMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
						method.setAccessible(true);
						method.invoke(listener, event);
					}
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
			// Prints the sound and its location to standard output, instead of playing it to
			// players near that location as Bukkit does.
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

		/**
		 * Ignores the requested type and always gives an ender pearl at the player's location,
		 * while Bukkit launches the requested projectile.
		 */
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

		/**
		 * A chest gives an InventoryHolder and any other block gives the block itself, whereas
		 * Bukkit gives a BlockState.
		 */
		public Object getState() {
			return this.type == Material.CHEST ? new InventoryHolder() {
			} : this;
		}
	}
}
