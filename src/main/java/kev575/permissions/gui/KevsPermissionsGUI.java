/*
 * A Bukkit plugin that shows inventory menus for browsing and editing permission groups and
 * players, with the data read through KevsPermissions.manager. A hopper menu at the top leads to a
 * groups list and a players list, and each entry opens a detail menu of its permissions. The one
 * click listener tells menus apart only by their titles, so the titles built in the getters and
 * the checks in onInvClick must stay in step. Every change runs a kevspermissions command as the
 * clicking player, with text typed into an anvil window or taken from a clicked item's name.
 */
package kev575.permissions.gui;

import cc.acquized.itembuilder.ItemBuilder;

import chasechocolate.anvilgui.AnvilGUI;
import chasechocolate.anvilgui.AnvilGUI.AnvilClickEvent;
import chasechocolate.anvilgui.AnvilGUI.AnvilClickEventHandler;
import chasechocolate.anvilgui.AnvilGUI.AnvilSlot;
import chasechocolate.anvilgui.AnvilGUIv1_8_R1;
import chasechocolate.anvilgui.AnvilGUIv1_8_R2;
import chasechocolate.anvilgui.AnvilGUIv1_8_R3;
import chasechocolate.anvilgui.AnvilGUIv1_9_R1;

import java.util.UUID;

import kev575.permissions.KevsPermissions;
import kev575.yaml.KevsPermsGroup;
import kev575.yaml.KevsPermsPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class KevsPermissionsGUI extends JavaPlugin implements Listener {

	
	/**
	 * Registers this class as the click listener and sets the command executor. It then stops
	 * enabling on any server version not in allowed.
	 */
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, this);
		this.getCommand("kevspermissionsgui").setExecutor(new KevsCommands());
		
        // CraftBukkit's server class lives in a package such as org.bukkit.craftbukkit.v1_8_R3, so
        // swapping dots for commas and splitting gives v1_8_R3 at index 3.
        String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        boolean success = false;
        for(String allowedVersion : allowed){
            if(allowedVersion.equalsIgnoreCase(version)){
            	success = true;
            }
        }
        if(!success){
        	throw new NullPointerException(version+" is a not supported spigot / bukkit version.");
        }
		
	}
	

    /**
     * The versions onEnable accepts; they match the four branches of createAnvilGUI.
     */
    String[] allowed = {
            "v1_8_R3", "v1_8_R2", "v1_8_R1", "v1_9_R1"
    };
    /**
     * Picks the anvil window class for the running server version, found the same way as in
     * onEnable, and passes it the player and the handler to run on confirm. Any other version
     * returns null.
     */
    public static AnvilGUI createAnvilGUI(Player p, AnvilClickEventHandler events) {
        String version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        if(version.equals("v1_8_R3")){
            return new AnvilGUIv1_8_R3(p, events);
        }else if(version.equals("v1_8_R2")){
            return new AnvilGUIv1_8_R2(p, events);
        }else if(version.equals("v1_8_R1")){
            return new AnvilGUIv1_8_R1(p, events);
        }else if(version.equals("v1_9_R1")){
            return new AnvilGUIv1_9_R1(p, events);
        }else{
            return null;
        }
    }
	
	/**
	 * The top menu is a five-slot hopper with groups in raw slot 1 and players in raw slot 3, the
	 * two slots that onInvClick checks.
	 */
	public static Inventory getGUI(){
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "KevsPermissionsGUI");
		inv.setItem(1, new ItemBuilder(Material.NAME_TAG).displayname("§6Groups").lores("§7§oClick: list groups").build());
		inv.setItem(3, new ItemBuilder(Material.SKULL_ITEM).durability((short) 3).displayname("§6Players").lores("§7§oClick: list players").build());
		return inv;
	}
	
	@SuppressWarnings("deprecation")
	public static Inventory getGroups(){
		Inventory inv = Bukkit.createInventory(null, 45, "KP-Groups");
		// The anvil sits in the last slot, 44 of 45, so the addItem calls below fill from slot 0
		// and never overwrite it.
		inv.setItem(inv.getSize()-1, new ItemBuilder(Material.ANVIL).displayname("§aCreate Group").lore("§7§oClick: open anvil GUI").build());
		// Each top-level key in the groups config is a group name, and groups whose isNull is true
		// are skipped. The name is shown after a §c colour code, which the click handler strips
		// off again.
		for(String groupName : KevsPermissions.manager.getGroupsConfig().getValues(false).keySet()){
			KevsPermsGroup group = new KevsPermsGroup(KevsPermissions.manager.getGroup(groupName));
			if(!group.isNull()){
				inv.addItem(new ItemBuilder(Material.REDSTONE).displayname("§c"+groupName).lore("§7§oClick: list/edit permissions").build());
			}
		}
		return inv;
	}
	
	@SuppressWarnings("deprecation")
	public static Inventory getPlayers(){
		Inventory inv = Bukkit.createInventory(null, 45, "KP-Players");
		// Keys are UUID strings. If a key fails to parse, or any other exception occurs while its
		// item is built, only that entry is dropped.
		for(String uniqueId : KevsPermissions.manager.getPlayersConfig().getValues(false).keySet()){
			try{
				KevsPermsPlayer player = new KevsPermsPlayer(KevsPermissions.manager.getPlayer(UUID.fromString(uniqueId)));
				if(!player.isNull()){
					inv.addItem(new ItemBuilder(Material.REDSTONE).displayname("§c"+Bukkit.getOfflinePlayer(UUID.fromString(uniqueId)).getName()).lores("§8UUID: "+uniqueId,"§7§oClick: list/edit permissions").build());
				}
			}catch(Exception exc){
			}
		}
		return inv;
	}
	
	@SuppressWarnings("deprecation")
	public static Inventory getPlayer(String name){
		// This only checks that name parses as a UUID. Any other text gets a dropper menu with an
		// error item in slot 4, the middle slot.
		try{
			UUID.fromString(name);
		}catch(Exception exc){
			Inventory inv = Bukkit.createInventory(null, InventoryType.DROPPER, "err$");
			inv.setItem(4, new ItemBuilder(Material.POISONOUS_POTATO).displayname("§cThat player does not exist.").build());
			return inv;
		}
		// The title holds the player's name after the p$ prefix, which onInvClick reads back to
		// run commands and to reopen this menu.
		Inventory inv = Bukkit.createInventory(null, 45, "p$"+Bukkit.getOfflinePlayer(UUID.fromString(name)).getName());
		KevsPermsPlayer player = new KevsPermsPlayer(KevsPermissions.manager.getPlayer(UUID.fromString(name)));
		inv.setItem(inv.getSize()-1, new ItemBuilder(Material.ANVIL).displayname("§aadd permission").lore("§7§oClick: open anvil GUI").build());
		for(String permission : player.getPermissions()){
			inv.addItem(new ItemBuilder(Material.REDSTONE).displayname("§c"+permission).lore("§7§oClick: delete").build());
		}
		return inv;
	}
	
	public static Inventory getGroup(String name){
		// The group name follows g$ in the title so that onInvClick can recover it. The items are
		// laid out as in getPlayer.
		Inventory inv = Bukkit.createInventory(null, 45, "g$"+name);
		KevsPermsGroup group = new KevsPermsGroup(KevsPermissions.manager.getGroup(name));
		inv.setItem(inv.getSize()-1, new ItemBuilder(Material.ANVIL).displayname("§aadd permission").lore("§7§oClick: open anvil GUI").build());
		for(String permission : group.getPermissions()){
			inv.addItem(new ItemBuilder(Material.REDSTONE).displayname("§c"+permission).lore("§7§oClick: delete").build());
		}
		return inv;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		Inventory inv = e.getClickedInventory();
		// clicks outside of any inventory have no clicked inventory
		if(inv == null){
			return;
		}
		// A shift-click below a menu would move the item into it.
		String top = e.getInventory().getName();
		// Compares the top inventory's title against all five menu kinds and cancels only
		// shift-clicks made in the lower inventory.
		if(e.isShiftClick() && inv != e.getInventory() && (top.equals(getGUI().getName()) || top.equals(getGroups().getName()) || top.equals(getPlayers().getName()) || top.startsWith("g$") || top.startsWith("p$"))){
			e.setCancelled(true);
			return;
		}
		//GUI
		if(inv.getTitle().equals(getGUI().getName())){
			e.setCancelled(true);
			if(e.getRawSlot() == 1){
				e.getWhoClicked().openInventory(getGroups());
			}else if(e.getRawSlot() == 3){
				e.getWhoClicked().openInventory(getPlayers());
			}
		//Groups
		}else if(inv.getName().equals(getGroups().getName())){
			e.setCancelled(true);
			if(e.getCurrentItem() != null){
				if(e.getCurrentItem().getType() == Material.ANVIL){
					AnvilGUI gui = createAnvilGUI((Player)e.getWhoClicked(), new AnvilClickEventHandler() {
						@Override
						public void onAnvilClick(AnvilClickEvent event) {	
							// Closes and disposes of the anvil window after this confirm, then
							// runs the command with spaces removed, so "new group" becomes
							// "newgroup".
							event.setWillDestroy(true);
							event.setWillClose(true);
							((Player)e.getWhoClicked()).performCommand("kevspermissions creategroup "+event.getName().replace(" ", ""));
						}
					});
					
					// Puts a paper named with a single space in the left input slot, so the anvil
					// has an item whose name the player can type over.
					gui.setSlot(AnvilSlot.INPUT_LEFT, new ItemBuilder(Material.PAPER).displayname(" ").build());
					gui.open();
					return;
				}
				try{
					e.getWhoClicked().openInventory(getGroup(e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", "")));
				}catch(Exception exc){}
			}
		//Players
		}else if(inv.getName().equals(getPlayers().getName())){
			e.setCancelled(true);
			if(e.getCurrentItem() != null){
				try{
					// The display name is a player name, so it is turned back into a UUID through
					// the offline-player lookup before getPlayer is called. Failures are
					// swallowed.
					e.getWhoClicked().openInventory(getPlayer(Bukkit.getOfflinePlayer(e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", "")).getUniqueId().toString()));
				}catch(Exception exc){}
			}
		//Group
		}else if(inv.getName().startsWith("g$")){
			e.setCancelled(true);
			if(e.getCurrentItem() != null){
				// Recovers the group name from the title, so "g$admin" gives "admin".
				String name = e.getClickedInventory().getName().replace("g$", "");
				if(e.getCurrentItem().getType() == Material.ANVIL){
					AnvilGUI gui = createAnvilGUI((Player)e.getWhoClicked(), new AnvilClickEventHandler() {
						@Override
						public void onAnvilClick(AnvilClickEvent event) {	
							event.setWillDestroy(true);
							event.setWillClose(true);
							((Player)e.getWhoClicked()).performCommand("kevspermissions setperm "+name+" "+event.getName().replace(" ", ""));
						}
					});
					
					gui.setSlot(AnvilSlot.INPUT_LEFT, new ItemBuilder(Material.PAPER).displayname(" ").build());
					gui.open();
					return;
				}else{
					((Player)e.getWhoClicked()).performCommand("kevspermissions setperm "+name+" "+e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", ""));
					e.getWhoClicked().openInventory(getGroup(name));
				}
			}
		//Player
		}else if(inv.getName().startsWith("p$")){
			e.setCancelled(true);
			if(e.getCurrentItem() != null){
				// Recovers the player name from the title, so "p$Steve" gives "Steve". It goes to
				// setplayerperm and is resolved back to a UUID when the menu is reopened.
				String name = e.getClickedInventory().getName().replace("p$", "");
				if(e.getCurrentItem().getType() == Material.ANVIL){
					AnvilGUI gui = createAnvilGUI((Player)e.getWhoClicked(), new AnvilClickEventHandler() {
						@Override
						public void onAnvilClick(AnvilClickEvent event) {	
							event.setWillDestroy(true);
							event.setWillClose(true);
							((Player)e.getWhoClicked()).performCommand("kevspermissions setplayerperm "+name+" "+event.getName().replace(" ", ""));
						}
					});
					
					gui.setSlot(AnvilSlot.INPUT_LEFT, new ItemBuilder(Material.PAPER).displayname(" ").build());
					gui.open();
					return;
				}else{
					((Player)e.getWhoClicked()).performCommand("kevspermissions setplayerperm "+name+" "+e.getCurrentItem().getItemMeta().getDisplayName().replace("§c", ""));
					e.getWhoClicked().openInventory(getPlayer(Bukkit.getOfflinePlayer(name).getUniqueId().toString()));
				}
			}
		}
	}
	
}
