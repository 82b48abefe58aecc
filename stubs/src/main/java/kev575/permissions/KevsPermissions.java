// Stand-in for the KevsPermissions plugin.
package kev575.permissions;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;

public class KevsPermissions extends JavaPlugin implements CommandExecutor {
	public static KevsPermissions manager;
	private final Map<String, List<String>> groups = new LinkedHashMap<>(), players = new LinkedHashMap<>();

	public void onEnable() {
		manager = this;
		getCommand("kevspermissions").setExecutor(this);
	}

	public ConfigurationSection getGroupsConfig() { return new ConfigurationSection(groups); }
	public ConfigurationSection getPlayersConfig() { return new ConfigurationSection(players); }
	public List<String> getGroup(String name) { return groups.get(name); }
	public List<String> getPlayer(UUID id) { return players.get(id.toString()); }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 2 && args[0].equals("creategroup")) groups.putIfAbsent(args[1], new ArrayList<>());
		else if (args.length == 3 && args[0].equals("setperm") && groups.containsKey(args[1])) toggle(groups.get(args[1]), args[2]);
		else if (args.length == 3 && args[0].equals("setplayerperm")) toggle(players.computeIfAbsent(Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString(), id -> new ArrayList<>()), args[2]);
		else return false;
		return true;
	}

	private static void toggle(List<String> permissions, String permission) {
		if (!permissions.remove(permission)) permissions.add(permission);
	}
}
