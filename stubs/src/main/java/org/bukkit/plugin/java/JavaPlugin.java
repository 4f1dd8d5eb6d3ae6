// Stand-in for the Bukkit API: a plugin's main class, with its jar and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.PrintWriter;
import lombok.AccessLevel;
import lombok.Getter;
import lombok.SneakyThrows;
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
			this.config.forEach((key, value) -> out.println(key + ": " + value));
		}
	}
}
