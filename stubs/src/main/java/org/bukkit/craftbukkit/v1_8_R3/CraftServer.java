// Stand-in for a Minecraft 1.8 server (v1_8_R3).
package org.bukkit.craftbukkit.v1_8_R3;

import java.net.URL;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginManager getPluginManager() { return pluginManager; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command");
		return false;
	}

	/**
	 * Unlike CraftBukkit, this stub runs a whole server from main. It loads every plugin.yml on
	 * the class path, then reads stdin lines as commands and as click, shift and name actions for
	 * one player, and prints the open inventory after each line.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		for (URL url : Collections.list(CraftServer.class.getClassLoader().getResources("plugin.yml"))) {
			Map<String, Object> description = new Yaml().load(url.openStream());
			for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) server.commands.put((String) name, new PluginCommand());
			((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
		}
		Player player = new Player("Steve");
		Inventory own = new Inventory(36, "Inventory");
		own.addItem(new ItemStack(Material.PAPER));
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			try {
				if (line.startsWith("/")) player.performCommand(line.substring(1));
				else if (line.startsWith("click ") || line.startsWith("shift ")) {
					int slot = Integer.parseInt(line.substring(6));
					boolean shift = line.startsWith("shift");
					InventoryClickEvent click = new InventoryClickEvent(player, shift ? own : slot < 0 ? null : player.getOpenInventory(), slot, shift);
					server.pluginManager.callEvent(click);
					if (shift && !click.isCancelled()) {
						player.getOpenInventory().addItem(own.getItem(slot));
						own.setItem(slot, null);
					}
				} else if (line.startsWith("name ")) {
					Inventory anvil = player.getOpenInventory();
					ItemStack result = new ItemStack(anvil.getItem(0).getType());
					result.getItemMeta().setDisplayName(line.substring(5));
					anvil.setItem(2, result);
				} else server.dispatchCommand(System.out::println, line);
			} catch (Exception ex) {
				System.out.println(ex);
			}
			Inventory open = player.getOpenInventory();
			if (open == null) System.out.println("(no inventory open)");
			else {
				System.out.println("== " + open.getTitle());
				for (int slot = 0; slot < open.getSize(); slot++) {
					ItemStack item = open.getItem(slot);
					if (item != null) System.out.println(slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + Objects.toString(item.getItemMeta().getLore(), ""));
				}
			}
		}
	}
}
