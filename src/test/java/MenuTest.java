/*
 * Checks the menu canvas on the emulated phone: the loading and intro screens, the tick timer
 * after pause and resume, wrapping selection, the info screens, the sound item and exit.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class MenuTest {
	@Test
	public void startShowsLoadingThenIntroThenMenu() throws Exception {
		Phone phone = Phone.start();
		assertEquals(0, Phone.screen());
		// Screen 0 gives way to screen 1 after 40 ticks, and FIRE reaches the menu on screen 2.
		phone.tick(40);
		assertEquals(1, Phone.screen());
		phone.press(Phone.FIRE);
		assertEquals(2, Phone.screen());
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
	}

	@Test
	public void pauseAndResumeStartTheTickTimerAgain() throws Exception {
		Phone phone = Phone.start().toMenu();
		MIDletAccess access = MIDletBridge.getMIDletAccess(phone.midlet);
		access.pauseApp();
		access.startApp();
		int ticks = phone.midlet.gameCanvas.tickCount;
		// Waiting 300 ms lets the restarted timer tick; cancelling gameLoop stops it before the
		// check.
		Thread.sleep(300);
		phone.midlet.gameLoop.cancel();
		assertNotEquals(ticks, phone.midlet.gameCanvas.tickCount);
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
	}

	@Test
	public void selectionWrapsAtBothEnds() throws Exception {
		Phone phone = Phone.start().toMenu();
		SantaCanvas canvas = phone.midlet.gameCanvas;
		phone.press(Phone.UP);
		// UP from item 0 wraps to 8 and DOWN from 8 wraps back to 0, so the menu has nine items.
		assertEquals(8, canvas.selectedItem);
		phone.press(Phone.DOWN).press(Phone.DOWN);
		assertEquals(1, canvas.selectedItem);
		phone.press(Phone.UP).press(Phone.UP);
		assertEquals(8, canvas.selectedItem);
		phone.press(Phone.DOWN);
		assertEquals(0, canvas.selectedItem);
	}

	@Test
	public void infoScreensScrollAndGoBackToAUsableMenu() throws Exception {
		Phone phone = Phone.start().toMenu();
		SantaCanvas canvas = phone.midlet.gameCanvas;
		// menu item, its screen, whether DOWN scrolls it
		int[][] cases = { { 1, 3, 0 }, { 2, 4, 1 }, { 4, 6, 0 }, { 6, 8, 1 } };
		for (int i = 0; i < cases.length; i++) {
			while (canvas.selectedItem != cases[i][0])
				phone.press(Phone.DOWN);
			phone.press(Phone.FIRE);
			assertEquals(cases[i][1], Phone.screen());
			// Only the info screens for items 2 and 6 scroll on DOWN. SOFT_RIGHT goes back each
			// time, and the final DOWN shows the menu still responds to keys.
			phone.press(Phone.DOWN);
			assertEquals(cases[i][2], canvas.scrollIndex);
			phone.press(Phone.SOFT_RIGHT);
			assertEquals(2, Phone.screen());
			assertSame(canvas, phone.display().getCurrent());
		}
		phone.press(Phone.DOWN);
		assertEquals(7, canvas.selectedItem);
	}

	@Test
	public void soundItemFlipsItsTextAndMute() throws Exception {
		Phone phone = Phone.start().toMenu();
		SantaCanvas canvas = phone.midlet.gameCanvas;
		phone.press(Phone.DOWN).press(Phone.DOWN).press(Phone.DOWN).press(Phone.FIRE);
		assertEquals("Sound (off)", canvas.menuItems[3]);
		assertEquals(1, canvas.mute);
		phone.press(Phone.FIRE);
		assertEquals("Sound (on)", canvas.menuItems[3]);
		assertEquals(0, canvas.mute);
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception {
		Phone phone = Phone.start().toMenu();
		// Two UPs from item 0 select item 7. The key goes to the display directly, and the loop
		// waits up to 2 seconds for the MIDlet to go away.
		phone.press(Phone.UP).press(Phone.UP);
		phone.display().keyPressed(Phone.FIRE);
		for (int i = 0; i < 40 && MIDletBridge.getCurrentMIDlet() == phone.midlet; i++)
			Thread.sleep(50);
		assertNotSame(phone.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
