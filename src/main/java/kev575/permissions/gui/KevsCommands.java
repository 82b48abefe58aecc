/*
 * Handles the GUI command: a sender that is not a player gets a red refusal, and a player gets the
 * inventory from KevsPermissionsGUI.getGUI opened; both cases report the command as handled.
 */
package kev575.permissions.gui;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KevsCommands implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("§cOnly players can open the GUI.");
			return true;
		}
		((Player)sender).openInventory(KevsPermissionsGUI.getGUI());
		return true;
	}
	
}
