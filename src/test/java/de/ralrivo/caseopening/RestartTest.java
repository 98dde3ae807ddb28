/*
 * Checks that cases in a Case.yml written before the server starts are read by the plugin. The
 * case Kept, holding three diamonds in slot 0, is listed, shown and spun.
 */
package de.ralrivo.caseopening;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.hamcrest.MatcherAssert.assertThat;

import java.io.IOException;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class RestartTest extends ServerTestBase {

	/** Case.yml as an earlier run of the server left it. */
	@BeforeClass
	public static void startOnAnEarlierCaseFile() throws IOException, ReflectiveOperationException {
		YamlConfiguration earlier = new YamlConfiguration();
		earlier.set("Cases", Collections.singletonList("Kept"));
		earlier.set("Kept.0", new ItemStack(Material.DIAMOND, 3, (short) 0));
		earlier.save(caseFile());
		start();
		run("op");
	}

	@Test
	public void casesOfAnEarlierRunAreListedShownAndOpened() {
		assertThat(run("/cases", "click 0"), containsString("opened §8» §5Kept §8«"));
		assertEquals("DIAMOND x3", String.valueOf(open().getItem(0)));
		// A case with one item can only win that item, so slot 0 ends with the same three
		// diamonds.
		run("/getcase Kept", "rightclick", "wait 300");
		assertEquals("DIAMOND x3", String.valueOf(server.player.getInventory().getItem(0)));
	}
}
