// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	private final Player who;
	private final Inventory clicked;
	private final int rawSlot;
	private final boolean shift;
	private boolean cancelled;

	public InventoryClickEvent(Player who, Inventory clicked, int rawSlot, boolean shift) { this.who = who; this.clicked = clicked; this.rawSlot = rawSlot; this.shift = shift; }
	public Player getWhoClicked() { return who; }
	public Inventory getInventory() { return who.getOpenInventory(); }
	public Inventory getClickedInventory() { return clicked; }
	public int getRawSlot() { return rawSlot; }
	/**
	 * Indexes the clicked inventory by raw slot; Bukkit numbers lower-inventory raw slots after
	 * the upper ones.
	 */
	public ItemStack getCurrentItem() { return clicked == null ? null : clicked.getItem(rawSlot); }
	public boolean isShiftClick() { return shift; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
