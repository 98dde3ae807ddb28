/*
 * Drives the plugin end to end on one server started once for the class, through console lines
 * sent with run. Each test creates cases, issues commands, clicks slots or waits, then checks the
 * printed text, the inventory shown by open, the player's inventory, or Case.yml loaded from
 * caseFile. Before every test the player is made operator, holds slot 0 and has all 36 slots
 * emptied. Cases made by earlier tests stay in the server and the file, so each test uses case
 * names of its own.
 */
package de.ralrivo.caseopening;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertTrue;

import de.ralrivo.caseopening.commands.GetcaseTabCompleter;
import de.ralrivo.caseopening.events.InventoryClickListener;
import de.ralrivo.caseopening.events.PlayerInteractListener;
import de.ralrivo.caseopening.utils.CaseopeningManager;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class JobsTest extends ServerTestBase {

	@BeforeClass
	public static void startServer() throws ReflectiveOperationException {
		start();
	}

	@Before
	public void opWithEmptyInventory() {
		run("op", "slot 0");
		for(int slot = 0; slot < 36; slot++) {
			server.player.getInventory().setItem(slot, null);
		}
	}

	@Test
	public void startRegistersCommandsAndListeners() {
		for(String name : new String[] {"case", "cases", "createcase", "deletecase", "getcase"}) {
			assertTrue(name, server.plugin.getCommand(name).getExecutor() != null);
		}
		assertTrue(server.plugin.getCommand("getcase").getTabCompleter() instanceof GetcaseTabCompleter);
		// Exactly two listeners, in the order the plugin registers them.
		assertEquals(2, server.listeners.size());
		assertTrue(server.listeners.get(0) instanceof PlayerInteractListener);
		assertTrue(server.listeners.get(1) instanceof InventoryClickListener);
	}

	@Test
	public void caseShowsTheVersionToAllAndTheCommandsToHolders() {
		String holder = run("/case");
		assertThat(holder, containsString("§7Version§8: §e1.0"));
		assertThat(holder, containsString("§e/getcase §8» §7bekomme eine Case ins Inventar"));
		String player = run("deop", "/case");
		assertThat(player, containsString("§7Version§8: §e1.0"));
		assertThat(player, not(containsString("§7Commands§8:")));
	}

	@Test
	public void createcaseStoresEveryFilledSlot() {
		run("give DIAMOND 3");
		// Slot 1 stays empty between the diamonds in slot 0 and this gold.
		server.player.getInventory().setItem(2, new ItemStack(Material.GOLD_INGOT, 5, (short) 0));
		assertThat(run("/createcase Create"), containsString("Du hast die Case §eCreate§7 erstellt!"));
		FileConfiguration file = YamlConfiguration.loadConfiguration(caseFile());
		assertTrue(file.getStringList("Cases").contains("Create"));
		assertEquals("DIAMOND x3", String.valueOf(file.get("Create.0")));
		// An empty slot writes no key, so the keys follow slot numbers.
		assertNull(file.get("Create.1"));
		assertEquals("GOLD_INGOT x5", String.valueOf(file.get("Create.2")));
	}

	@Test
	public void deletecaseRemovesTheCaseFromTheFile() {
		run("give DIAMOND", "/createcase Delete");
		assertThat(run("/deletecase Delete"), containsString("Du hast die Case §eDelete§7 gelöscht!"));
		FileConfiguration file = YamlConfiguration.loadConfiguration(caseFile());
		assertFalse(file.getStringList("Cases").contains("Delete"));
		assertNull(file.get("Delete"));
	}

	@Test
	public void aChestInTheListShowsTheCaseAndItsBarrierLeadsBack() {
		run("give DIAMOND 3", "/createcase View", "/cases");
		// The list places each case at its index in getCases, which also holds the cases of other
		// tests, so the index is looked up.
		assertThat(run("click " + CaseopeningManager.getCases().indexOf("View")), containsString("opened §8» §5View §8« (45 slots)"));
		assertEquals("DIAMOND x3", String.valueOf(open().getItem(0)));
		// The bottom row, 36 to 44, is black panes (damage 15) with a barrier in the middle slot,
		// 40.
		for(int slot = 36; slot < 45; slot++) {
			assertEquals(slot == 40 ? "BARRIER x1 \"§cZurück\"" : "STAINED_GLASS_PANE x1 damage 15 \"\"", String.valueOf(open().getItem(slot)));
		}
		assertThat(run("click 0"), containsString("[click] cancelled"));
		assertThat(run("click 40"), containsString("opened §8» §5Cases§8: §70 §8«"));
		// a click in the player's own inventory below is left alone
		assertThat(run("click 54"), containsString("[click] took DIAMOND x3"));
	}

	@Test
	public void getcaseGivesTheNamedChest() {
		run("give DIAMOND", "/createcase Get");
		assertThat(run("/getcase Get"), containsString("Du hast die Case §eGet§7 bekommen"));
		assertEquals("CHEST x1 \"§5Case§8: §7Get\"", String.valueOf(server.player.getInventory().getItem(1)));
	}

	@Test
	public void tabCompletionOffersTheCaseNames() {
		run("/createcase Tab");
		assertThat(run("tab /getcase "), containsString("Tab"));
	}

	@Test
	public void aRightClickWithTheChestSpinsAndHandsOutSlot13() {
		// Diamonds go to slot 0 and gold to 1, and both chests stack in slot 2, which is then
		// held.
		run("give DIAMOND 3", "give GOLD_INGOT 5", "/createcase Spin", "/getcase Spin", "/getcase Spin", "slot 2");
		assertThat(run("rightclick"), containsString("opened §8» §5Case §8« (27 slots)"));
		// One of the two chests is used up by the right click.
		assertEquals(1, server.player.getItemInHand().getAmount());
		Inventory spin = open();
		assertThat(run("click 13"), containsString("[click] cancelled"));
		String end = run("wait 300");
		// Fifty-one clicks, then one explosion, then the spin inventory closes.
		assertThat(end, containsString("[sound] CLICK (x51)\n[sound] EXPLODE\n[inventory] closed §8» §5Case §8«"));
		// Splitting on the effect name gives one more piece than there are matches, so this counts
		// seven mentions of WITCH_MAGIC.
		assertEquals(7, end.split("WITCH_MAGIC").length - 1);
		assertThat(end, containsString("height 65.2, 1.3 blocks from the player (x16)"));
		ItemStack prize = spin.getItem(13);
		// The prize in slot 13 is either the diamonds or the gold, whose stacks sit in slots 0 and
		// 1.
		int slot = prize.getType() == Material.DIAMOND ? 0 : 1;
		// The won stack merges with the same stack still held, so its amount doubles: 3 diamonds
		// become 6, or 5 gold becomes 10.
		assertEquals(2 * prize.getAmount(), server.player.getInventory().getItem(slot).getAmount());
	}

	@Test
	public void aFullInventoryDropsTheChestAndThePrize() {
		// 2176 iron is 34 stacks of 64, which fill the slots left after the diamonds in 0 and the
		// chests in 1.
		run("give DIAMOND 64", "/createcase Full", "/createcase Rest", "/getcase Full", "/getcase Full", "give IRON_INGOT 2176", "slot 1");
		assertThat(run("/getcase Rest"), containsString("[drop] CHEST x1 \"§5Case§8: §7Rest\""));
		run("rightclick");
		// The 64 diamonds won cannot join the full stack in slot 0, and no slot is free, so they
		// are dropped.
		assertThat(run("wait 300"), containsString("[drop] DIAMOND x64"));
	}

	@Test
	public void commandsRefuseTheConsoleNonHoldersWrongArgumentsAndNames() {
		run("/createcase Twice");
		assertThat(run("/createcase Twice"), containsString("Diese Case exestiert bereits!"));
		assertThat(run("/createcase"), containsString("/createcase [Name]"));
		assertThat(run("/deletecase Nobody"), containsString("Diese Case exestiert nicht!"));
		assertThat(run("/deletecase a b"), containsString("/deletecase [Name]"));
		assertThat(run("/getcase Nobody"), containsString("Diese Case exestiert nicht!"));
		assertThat(run("/getcase"), containsString("/getcase [Name]"));
		for(String command : new String[] {"case", "cases", "createcase X", "deletecase Twice", "getcase Twice"}) {
			assertThat(run("console " + command), containsString("Du bist kein Spieler!"));
		}
		run("deop");
		for(String command : new String[] {"/cases", "/createcase X", "/deletecase Twice", "/getcase Twice"}) {
			assertThat(run(command), containsString("Du hast dazu keine Rechte!"));
		}
	}

	@Test
	public void chestsOfEmptyOrDeletedCasesDoNotOpen() {
		run("/createcase Empty", "/getcase Empty");
		// Empty was made from an emptied inventory, so it holds no items.
		assertThat(run("rightclick"), containsString("Diese Case hat keine Items!"));
		// Empty's chest is in slot 0, the diamond goes to 1 and Gone's chest to 2, and Gone is
		// deleted before the right click.
		run("give DIAMOND", "/createcase Gone", "/getcase Gone", "/deletecase Gone", "slot 2");
		assertThat(run("rightclick"), containsString("Diese Case exestiert nicht!"));
		// Neither refusal opens an inventory or uses up the chest.
		assertNull(server.player.view);
		assertEquals(1, server.player.getItemInHand().getAmount());
	}
}
