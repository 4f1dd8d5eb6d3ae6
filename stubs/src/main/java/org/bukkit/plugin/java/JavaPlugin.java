// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.Properties;
import lombok.*;
import org.bukkit.Bukkit.Configuration;

public abstract class JavaPlugin {
	@Getter(AccessLevel.PROTECTED)
	private File file;
	private File configFile;
	@Getter
	private final Configuration config = new Configuration();

	public abstract void onEnable();

	@SneakyThrows
	public void saveConfig() {
		this.configFile.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(this.configFile)) {
			// Config is stored as flat key: value lines that Properties reads back, not as
			// Bukkit's YAML.
			this.config.forEach((key, value) -> out.println(key + ": " + value));
		}
	}

	public static void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		Properties description = new Properties();
		description.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getConstructor().newInstance();
		plugin.file = jar;
		plugin.configFile = new File(jar.getParentFile(), description.getProperty("name") + "/config.yml");
		if (plugin.configFile.exists())
			try (FileReader in = new FileReader(plugin.configFile)) {
				plugin.config.load(in);
			}
		plugin.onEnable();
	}
}
