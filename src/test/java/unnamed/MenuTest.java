/*
 * Covers the menu after the splash. It checks the first selection and its red highlight, and that
 * moving up and down reaches each of the ten entries and stops at the last. Entries 1 to 8 and
 * openWebsite must hand an address to the platform, which the emulator records as a message, while
 * the menu stays on screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.Emulator.*;

import org.junit.BeforeClass;
import org.junit.Test;

import com.caltenex.controller.GameManager;
import com.caltenex.controller.MenuScreen;

public class MenuTest {
	/**
	 * start() runs the MIDlet once per JVM, so this is the time of the first start, whichever
	 * class made it.
	 */
	private static long startTook;

	@BeforeClass
	public static void startMidlet() {
		startTook = start();
	}

	private static ItemList menuList() {
		return (ItemList) ((Panel) current().getComponentAt(0)).getComponentAt(0);
	}

	private static void select(int entry) throws InterruptedException {
		// Steps with UP or DOWN until the selected index equals entry.
		while (menuList().getSelectedIndex() > entry) {
			keys(UP);
		}
		while (menuList().getSelectedIndex() < entry) {
			keys(DOWN);
		}
	}

	@Test
	public void startShowsSplashThenMenuWithFirstEntrySelectedInRed() throws Exception {
		// Start must take at least 3 s.
		assertTrue(startTook >= 3000);
		assertTrue(current() instanceof MenuScreen);
		assertEquals(0, menuList().getSelectedIndex());
		assertTrue(count(snapshot(), 0xff0000) > 0);
	}

	@Test
	public void upAndDownMoveThroughAllEntriesKeepingTheSelectionInView() throws Exception {
		select(0);
		for (int entry = 1; entry <= 9; entry++) {
			keys(DOWN);
			assertEquals(entry, menuList().getSelectedIndex());
			assertTrue(count(snapshot(), 0xff0000) > 0);
		}
		// DOWN at entry 9 stays at 9.
		keys(DOWN);
		assertEquals(9, menuList().getSelectedIndex());
		keys(UP);
		assertEquals(8, menuList().getSelectedIndex());
	}

	@Test
	public void linkEntriesHandTheirAddressToThePlatform() throws Exception {
		String[] urls = { "http://more.example", "http://chat.example", "http://music.example", "http://adult.example",
				"http://friends.example", "http://portal.example", "http://vote.example", MenuScreen.websiteUrl };
		for (int entry = 1; entry <= 8; entry++) {
			select(entry);
			keys(FIRE);
			assertRequested(urls[entry - 1]);
		}
		GameManager.getInstance().openWebsite();
		assertRequested(MenuScreen.websiteUrl);
		assertTrue(current() instanceof MenuScreen);
	}

	private static void assertRequested(String url) throws InterruptedException {
		String expected = "MIDlet requests that the device handle the following URL: " + url;
		// Polls up to 50 times 20 ms until the last recorded message is the platform's request
		// text for the given address.
		for (int i = 0; i < 50 && !expected.equals(messages.isEmpty() ? null : messages.lastElement()); i++) {
			Thread.sleep(20);
		}
		assertEquals(expected, messages.lastElement());
	}
}
