// Stand-in for a Minecraft 1.8 server (v1_8_R3): enables the plugins, then plays Steve's typed lines.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.InputStream;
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

public class CraftServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginManager getPluginManager() { return pluginManager; }
	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		Bukkit.setServer(server);
		for (URL url : Collections.list(CraftServer.class.getClassLoader().getResources("plugin.yml"))) {
			try (InputStream in = url.openStream()) {
				Map<String, Object> description = new Yaml().load(in);
				for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) server.commands.put((String) name, new PluginCommand());
				((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
			}
		}
		Player player = new Player("Steve");
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			try {
				if (line.startsWith("/")) player.performCommand(line.substring(1));
				else if (line.startsWith("click ")) {
					int slot = Integer.parseInt(line.substring(6));
					server.pluginManager.callEvent(new InventoryClickEvent(player, slot < 0 ? null : player.getOpenInventory(), slot));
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
