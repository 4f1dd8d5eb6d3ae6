// Stand-in for the Bukkit API.
package org.bukkit.entity;

import lombok.Value;
import org.bukkit.Bukkit.Location;
import org.bukkit.Bukkit.World;

@Value
public class EnderPearl {
	Location location;

	public World getWorld() {
		return this.location.getWorld();
	}
}
