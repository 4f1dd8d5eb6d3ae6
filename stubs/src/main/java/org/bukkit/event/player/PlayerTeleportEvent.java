// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import lombok.Value;
import org.bukkit.Bukkit.Location;
import org.bukkit.Bukkit.Player;

/**
 * Immutable here, while Bukkit's event can be cancelled or redirected.
 */
@Value
public class PlayerTeleportEvent {
	Player player;
	Location to;
	TeleportCause cause;

	public enum TeleportCause {
		ENDER_PEARL, COMMAND
	}
}
