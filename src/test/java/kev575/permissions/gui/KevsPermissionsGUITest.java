/*
 * Drives the GUI end to end through the stub server's console loop. Each test feeds it lines and
 * checks the inventory views printed after every line: slash commands run as player Steve, bare
 * ones run from the console, and click, shift and name act on slots.
 */
package kev575.permissions.gui;

import static org.junit.Assert.*;

import java.io.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Test;

public class KevsPermissionsGUITest {

	/**
	 * CraftServer.main returns once the joined lines run out, so the capture holds one printed
	 * view per fed line.
	 */
	static String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		CraftServer.main(null);
		System.setOut(out);
		return printed.toString("UTF-8");
	}

	static final String ANVIL = "44: ANVIL §aadd permission [§7§oClick: open anvil GUI]\n";

	@Test
	public void menuOpensForPlayersOnly() throws Exception {
		// The bare command comes from the console, so the refusal must be the very first output.
		// The shift click must not move the paper into the menu, and the click on -1 (no clicked
		// inventory) must not throw.
		String out = run("kevspermissionsgui", "/kevspermissionsgui", "shift 0", "click -1");
		assertTrue(out.startsWith("§cOnly players") && out.endsWith("3: SKULL_ITEM §6Players [§7§oClick: list players]\n") && !out.contains("Exception") && !out.contains("PAPER"));
	}

	@Test
	public void groupIsCreatedInTheAnvil() throws Exception {
		// The name typed with a space must come back as newgroup, and clicking the anvil output
		// must close the inventory.
		String out = run("/kevspermissionsgui", "click 1", "click 44", "name new group", "click 2", "/kevspermissionsgui", "click 1");
		assertTrue(out.contains("(no inventory open)\n== KevsPermissionsGUI") && out.contains("KP-Groups\n0: REDSTONE §cnewgroup"));
	}

	@Test
	public void groupPermissionIsAddedAndDeleted() throws Exception {
		String out = run("kevspermissions creategroup g", "/kevspermissionsgui", "click 1", "click 0", "click 44", "name a b", "click 2", "/kevspermissionsgui", "click 1", "click 0", "click 0");
		// The final click on slot 0 must delete ab, leaving only the anvil in the g$g view.
		assertTrue(out.contains("g$g\n0: REDSTONE §cab") && out.endsWith("g$g\n" + ANVIL));
	}

	@Test
	public void playerPermissionIsAddedAndDeleted() throws Exception {
		String out = run("kevspermissions setplayerperm Steve x", "/kevspermissionsgui", "click 3", "click 0", "click 44", "name y", "click 2", "/kevspermissionsgui", "click 3", "click 0", "click 0", "click 0");
		// The console and player Steve share one list because both get the UUID derived from the
		// name; deleting x, then y, leaves only the anvil.
		assertTrue(out.contains("§cSteve [§8UUID: 5627dd98-e6be-3c21-b8a8-e92344183641") && out.contains("1: REDSTONE §cy") && out.endsWith("p$Steve\n" + ANVIL));
	}

	@Test
	public void idThatIsNoUUIDGetsTheErrorView() {
		assertEquals("§cThat player does not exist.", KevsPermissionsGUI.getPlayer("Steve").getItem(4).getItemMeta().getDisplayName());
	}
}
