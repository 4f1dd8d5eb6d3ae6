// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	ENDER_PEARL, COMMAND, WOODEN_DOOR, IRON_DOOR_BLOCK, TRAP_DOOR, WOOD_BUTTON, STONE_BUTTON, LEVER, STONE, CHEST
}
