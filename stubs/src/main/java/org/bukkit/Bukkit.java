// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static CraftServer server;
	private static final Map<UUID, String> names = new HashMap<>();

	public static CraftServer getServer() { return server; }
	public static void setServer(CraftServer newServer) { server = newServer; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	/**
	 * The holder argument is ignored in this stub, unlike Bukkit, where the inventory keeps it as
	 * its holder.
	 */
	public static Inventory createInventory(Object holder, InventoryType type, String title) { return new Inventory(type.size, title); }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(size, title); }
	public static OfflinePlayer getOfflinePlayer(UUID id) { return new OfflinePlayer(names.get(id), id); }

	public static OfflinePlayer getOfflinePlayer(String name) {
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		names.put(id, name);
		return new OfflinePlayer(name, id);
	}
}
