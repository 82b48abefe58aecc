// Stand-in for ItemBuilder.
package cc.acquized.itembuilder;

import java.util.Arrays;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemBuilder {
	private final ItemStack item;

	public ItemBuilder(Material material) { item = new ItemStack(material); }
	public ItemBuilder displayname(String name) { item.getItemMeta().setDisplayName(name); return this; }
	public ItemBuilder lore(String line) { return lores(line); }
	public ItemBuilder lores(String... lines) { item.getItemMeta().setLore(Arrays.asList(lines)); return this; }
	public ItemBuilder durability(short durability) { item.setDurability(durability); return this; }
	public ItemStack build() { return item; }
}
