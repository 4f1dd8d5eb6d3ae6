/*
 * Checks the CurseForge servermods file listing for a project and can replace the plugin's jar
 * with the newest listed file. The constructor makes sure the config holds autoUpdate, defaulting
 * it to true. It then reads that setting and immediately calls searchForUpdates. That search fills
 * the latest-version fields and the availability flag. update() acts only on that flag and
 * downloads from the stored URL, so it depends on the search having run first.
 */
package com.meltatia.bukkitPlugins.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Updater {
	private JavaPlugin plugin;
	private File pluginFile;
	private int projectId;
	private boolean autoUpdate, updatesAvaiable;
	private int minumumUpdateVersionNumber;
	/**
	 * Copied from the last listed file; they stay null until a search finds at least one entry.
	 */
	private String lastestVersionDownloadUrl, lastestVersionFileName, lastestVersionGameVersion, lastestVersionName, lastestVersionRelaseType;

	public Updater(JavaPlugin plugin, File pluginFile, int projectId, int minimumUpdateVersionNumber) {
		this.updatesAvaiable = false;
		this.plugin = plugin;
		this.pluginFile = pluginFile;
		this.projectId = projectId;
		this.minumumUpdateVersionNumber = minimumUpdateVersionNumber;
		// Writing the default and saving makes the key appear in the config file on first run.
		if (!this.plugin.getConfig().contains("autoUpdate")) {
			this.plugin.getConfig().set("autoUpdate", true);
			this.plugin.saveConfig();
		}
		this.autoUpdate = this.plugin.getConfig().getBoolean("autoUpdate");
		this.searchForUpdates();
	}

	public boolean searchForUpdates() {
		if (this.autoUpdate)
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(System.getProperty("curseforge.api", "https://api.curseforge.com") + "/servermods/files?projectIds=" + projectId).openStream()))) {
				JSONArray versions = (JSONArray) JSONValue.parse(reader.readLine());
				// The flag depends only on how many files are listed: with a minimum of 4, a
				// listing of 4 files sets it and 3 leaves it false.
				if (versions.size() >= minumumUpdateVersionNumber)
					this.updatesAvaiable = true;
				if (versions.size() > 0) {
					// The last array entry is treated as the newest file.
					JSONObject lastestVersion = (JSONObject) versions.get(versions.size() - 1);
					this.lastestVersionDownloadUrl = (String) lastestVersion.get("downloadUrl");
					this.lastestVersionFileName = (String) lastestVersion.get("fileName");
					this.lastestVersionGameVersion = (String) lastestVersion.get("gameVersion");
					this.lastestVersionName = (String) lastestVersion.get("name");
					this.lastestVersionRelaseType = (String) lastestVersion.get("releaseType");
					// True whenever any file is listed, whatever the flag.
					return true;
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		// Reached when autoUpdate is off, the listing is empty, or the request failed.
		return false;
	}

	public boolean areUpdatesAvaiable() {
		return this.updatesAvaiable;
	}

	public boolean isAutoUpdateEnabled() {
		return this.autoUpdate;
	}

	public String getLastestVersionDownloadUrl() {
		return this.lastestVersionDownloadUrl;
	}

	public String getLastestVersionFileName() {
		return this.lastestVersionFileName;
	}

	public String getLastestVersionGameVersion() {
		return this.lastestVersionGameVersion;
	}

	public String getLastestVersionName() {
		return this.lastestVersionName;
	}

	public String getLastestVersionRelaseType() {
		return this.lastestVersionRelaseType;
	}

	public boolean update() {
		if (this.updatesAvaiable) {
			// Writing to a ".part" file beside the jar leaves the current jar untouched until the
			// download finishes.
			File download = new File(pluginFile.getPath() + ".part");
			try (BufferedInputStream in = new BufferedInputStream(new URL(this.lastestVersionDownloadUrl).openStream()); BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(download))) {
				int b;
				// Copies one byte at a time; the buffered streams keep this from becoming a read
				// per byte on the connection.
				while ((b = in.read()) != -1)
					out.write(b);
				out.flush();
				out.close();
				in.close();
				// The delete result is ignored; success is reported by the rename alone.
				pluginFile.delete();
				return download.renameTo(pluginFile);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
}
