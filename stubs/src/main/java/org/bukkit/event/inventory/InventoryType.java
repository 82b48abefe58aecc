// Stand-in for Bukkit's InventoryType.
package org.bukkit.event.inventory;

public enum InventoryType {
	HOPPER(5), DROPPER(9), ANVIL(3);

	public final int size;

	InventoryType(int size) { this.size = size; }
}
