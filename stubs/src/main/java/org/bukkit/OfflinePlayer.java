// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

import java.util.UUID;

/**
 * A concrete class with a public constructor, whereas Bukkit declares OfflinePlayer as an
 * interface.
 */
public class OfflinePlayer {
	private final String name;
	private final UUID id;

	public OfflinePlayer(String name, UUID id) { this.name = name; this.id = id; }
	public String getName() { return name; }
	public UUID getUniqueId() { return id; }
}
