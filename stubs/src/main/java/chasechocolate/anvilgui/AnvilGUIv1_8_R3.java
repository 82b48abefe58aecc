// Stand-in for AnvilGUI on v1_8_R3.
package chasechocolate.anvilgui;

import org.bukkit.entity.Player;

public class AnvilGUIv1_8_R3 extends AnvilGUI {
	public AnvilGUIv1_8_R3(Player player, AnvilClickEventHandler handler) { super(player, handler); }
}
