/*
 * Checks the paging of /cases on 46 cases made once before the tests. That is one more than the 45
 * chest slots of a 54-slot page, so Case45 alone lands on page 1.
 */
package de.ralrivo.caseopening;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.hamcrest.MatcherAssert.assertThat;

import org.junit.BeforeClass;
import org.junit.Test;

public class PagesTest extends ServerTestBase {

	@BeforeClass
	public static void startWith46Cases() throws ReflectiveOperationException {
		start();
		run("op");
		for(int n = 0; n < 46; n++) {
			run("/createcase Case" + n);
		}
	}

	@Test
	public void casesListsFortyFiveAPageAndTheArrowsStayInBounds() {
		assertThat(run("/cases"), containsString("opened §8» §5Cases§8: §70 §8« (54 slots)"));
		assertEquals("CHEST x1 \"§5Case44\"", String.valueOf(open().getItem(44)));
		// Slot 45 of the control row stays empty, and clicks there are cancelled.
		assertNull(open().getItem(45));
		assertEquals("ARROW x1 \"§7Zurück\"", String.valueOf(open().getItem(46)));
		assertEquals("ARROW x1 \"§7Vor\"", String.valueOf(open().getItem(52)));
		assertThat(run("click 45"), containsString("[click] cancelled"));
		// Each arrow refuses to leave the range: back on page 0, forward on the last page.
		assertThat(run("click 46"), containsString("Es gibt keine weiteren Seiten!"));
		assertThat(run("click 52"), containsString("opened §8» §5Cases§8: §71 §8«"));
		assertEquals("CHEST x1 \"§5Case45\"", String.valueOf(open().getItem(0)));
		assertThat(run("click 52"), containsString("Es gibt keine weiteren Seiten!"));
		assertThat(run("click 46"), containsString("opened §8» §5Cases§8: §70 §8«"));
	}
}
