// Stand-in for Bukkit's Server.
package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
	PluginCommand getPluginCommand(String name);
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
