// Stand-in for AnvilGUI on v1_8_R2.
package chasechocolate.anvilgui;

import org.bukkit.entity.Player;

public class AnvilGUIv1_8_R2 extends AnvilGUI {
	public AnvilGUIv1_8_R2(Player player, AnvilClickEventHandler handler) { super(player, handler); }
}
