// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends OfflinePlayer implements CommandSender {
	private Inventory open;

	public Player(String name) { super(name, Bukkit.getOfflinePlayer(name).getUniqueId()); }
	public void openInventory(Inventory inventory) { open = inventory; }
	/**
	 * Null when nothing is open; Bukkit instead returns the player's own inventory view.
	 */
	public Inventory getOpenInventory() { return open; }
	public void closeInventory() { open = null; }
	public boolean performCommand(String commandLine) { return Bukkit.getServer().dispatchCommand(this, commandLine); }
	public void sendMessage(String message) { System.out.println(message); }
}
