/*
 * Runs the stub server on a temporary folder holding plugins/CreativeEnderPearls.jar and feeds it
 * one action per line on standard input. Each test then compares what the server printed, followed
 * by the jar's bytes afterwards, with the expected text. The update test expects nothing printed
 * and the jar overwritten by the last of four served files.
 */
package com.meltatia.bukkitPlugins.creativeEnderPearls;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// What the server prints for the actions, then the plugin's jar
	private String run(String actions) throws Exception {
		Path jar = this.folder.newFolder("plugins").toPath().resolve("CreativeEnderPearls.jar");
		// The jar only holds the text jar, so seeing that text at the end of the output shows that
		// no update replaced it.
		Files.write(jar, "jar".getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(actions.getBytes()));
		System.setOut(new PrintStream(out));
		Bukkit.main(new String[] {this.folder.getRoot().getPath()});
		return out + new String(Files.readAllBytes(jar));
	}

	@Test
	public void creativeRightClickThrowsPearl() throws Exception {
		assertEquals("SHOOT_ARROW at 0.0 64.0 0.0\njar", this.run("interact CREATIVE RIGHT_CLICK_AIR ENDER_PEARL\ninteract CREATIVE RIGHT_CLICK_BLOCK ENDER_PEARL CHEST\ninteract SURVIVAL RIGHT_CLICK_AIR ENDER_PEARL"));
	}

	@Test
	public void creativePearlLandingPlaysSound() throws Exception {
		assertEquals("HURT_FLESH at 5.0 70.0 -3.0\njar", this.run("teleport CREATIVE ENDER_PEARL 5 70 -3\nteleport SURVIVAL ENDER_PEARL 5 70 -3"));
	}

	@Test
	public void updateDownloadsNewestOfFourFiles() throws Exception {
		// The stub answers a files query with the files of the folder named after the query's
		// value, sorted by path.
		Path files = this.folder.newFolder("78512").toPath();
		for (int i = 1; i <= 4; i++)
			Files.write(files.resolve("" + i), ("" + i).getBytes());
		assertEquals("4", this.run(""));
	}
}
