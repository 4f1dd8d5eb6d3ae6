// Stand-in for the Bukkit API.
package org.bukkit;

public enum Sound {
	SHOOT_ARROW, HURT_FLESH
}
