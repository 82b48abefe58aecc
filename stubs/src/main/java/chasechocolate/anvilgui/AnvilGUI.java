// Stand-in for AnvilGUI.
package chasechocolate.anvilgui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class AnvilGUI implements Listener {
	public enum AnvilSlot { INPUT_LEFT, INPUT_RIGHT, OUTPUT }

	public interface AnvilClickEventHandler {
		void onAnvilClick(AnvilClickEvent event);
	}

	public static class AnvilClickEvent {
		private final String name;
		private boolean close, destroy;

		AnvilClickEvent(String name) { this.name = name; }
		public String getName() { return name; }
		public void setWillClose(boolean willClose) { close = willClose; }
		public void setWillDestroy(boolean willDestroy) { destroy = willDestroy; }
	}

	private final Player player;
	private final AnvilClickEventHandler handler;
	private final Inventory anvil = Bukkit.createInventory(null, InventoryType.ANVIL, "Repairing");
	private boolean destroyed;

	public AnvilGUI(Player player, AnvilClickEventHandler handler) {
		this.player = player;
		this.handler = handler;
		Bukkit.getPluginManager().registerEvents(this, null);
	}

	public void setSlot(AnvilSlot slot, ItemStack item) { anvil.setItem(slot.ordinal(), item); }
	public void open() { player.openInventory(anvil); }

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		ItemStack result = e.getCurrentItem();
		if (destroyed || e.getClickedInventory() != anvil || e.getRawSlot() != AnvilSlot.OUTPUT.ordinal() || result == null) return;
		e.setCancelled(true);
		AnvilClickEvent click = new AnvilClickEvent(result.getItemMeta().getDisplayName());
		handler.onAnvilClick(click);
		if (click.close) player.closeInventory();
		destroyed = click.destroy;
	}
}
