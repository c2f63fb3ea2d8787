/*
 * Drives the emulated phone from a lost game through the end screens: the first FIRE after game
 * over, the name form, saving the score table in RecordSettings and the submit form. It also
 * checks the table's rank order and that it survives a restart. Each test starts its own Phone,
 * and the file-backed test clears the emulator's home folder first.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class EndTest {
	@Test
	public void gameOverLeadsToTheSubmitScreen() throws Exception {
		Phone phone = Phone.start().toMenu().loseGame().press(Phone.FIRE);
		assertEquals(13, Phone.screen());
	}

	@Test
	public void yesAsksForANameSavesTheTableAndOffersSubmit() throws Exception {
		// Two FIREs reach the name form. OK with an empty name keeps the form up, and OK after a
		// name saves the table before the submit form appears.
		Phone phone = Phone.start().toMenu().loseGame().press(Phone.FIRE).press(Phone.FIRE);
		NameEntryForm form = phone.midlet.nameForm;
		assertSame(form, phone.display().getCurrent());
		phone.command(form.okCommand);
		assertSame(form, phone.display().getCurrent());
		form.nameField.setString("ANN");
		phone.command(form.okCommand);
		assertEquals(11, Phone.screen());
		assertSame(phone.midlet.submitScoreForm, phone.display().getCurrent());
		assertTrue(RecordSettings.value.startsWith("ANN@"));
		phone.command(phone.midlet.submitScoreForm.cancelCommand);
		assertEquals(2, Phone.screen());
	}

	@Test
	public void cancelOnTheNameFormGoesToTheMenu() throws Exception {
		Phone phone = Phone.start().toMenu().loseGame().press(Phone.FIRE).press(Phone.FIRE);
		phone.command(phone.midlet.nameForm.cancelCommand);
		assertEquals(2, Phone.screen());
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
	}

	@Test
	public void noSavesATableScoreAndSkipsALowOne() throws Exception {
		Phone phone = Phone.start().toMenu().loseGame().press(Phone.FIRE);
		phone.game().score = 30;
		// SOFT_RIGHT with a score of 30 opens the name form, and the name is stored at the top of
		// the table.
		phone.press(Phone.SOFT_RIGHT);
		NameEntryForm form = phone.midlet.nameForm;
		assertSame(form, phone.display().getCurrent());
		form.nameField.setString("BO");
		phone.command(form.okCommand);
		assertEquals(2, Phone.screen());
		assertEquals("BO", phone.midlet.gameCanvas.playerNames[0]);

		phone.press(Phone.FIRE).loseGame().press(Phone.FIRE);
		phone.game().score = 0;
		phone.midlet.gameCanvas.scores = new int[] { 50, 40, 30, 20, 10, 5 };
		// A score of 0 against a full table skips the form and goes straight back to the menu.
		phone.press(Phone.SOFT_RIGHT);
		assertEquals(2, Phone.screen());
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
	}

	@Test
	public void tableKeepsRankOrderWithTiesBelowTheOlderEntry() throws Exception {
		Phone phone = Phone.start().toMenu();
		SantaCanvas canvas = phone.midlet.gameCanvas;
		// The table has six entries; a new 30 goes after C's older 30, and F's 0 falls off the
		// end.
		canvas.parseScores("A@50/B*40~C^30(D)20!E#10%F&0");
		phone.loseGame().press(Phone.FIRE).press(Phone.FIRE);
		phone.game().score = 30;
		phone.midlet.nameForm.nameField.setString("NEW");
		phone.command(phone.midlet.nameForm.okCommand);
		assertEquals("A@50/B*40~C^30(NEW)30!D#20%E&10", RecordSettings.value);
	}

	@Test
	public void topScoreShowsTheSavedTableAfterARestart() throws Exception {
		// Deleting the emulator's home folder lets the file-backed store start from its default
		// table.
		deleteTree(new File(System.getProperty("user.home"), ".microemulator"));
		Phone phone = Phone.start("--rms", "file");
		assertEquals("A@0/B*0~C^0(D)0!E#0%F&0>1", phone.midlet.storedData);
		phone.toMenu().loseGame().press(Phone.FIRE).press(Phone.FIRE);
		phone.game().score = 70;
		phone.midlet.nameForm.nameField.setString("ZED");
		phone.command(phone.midlet.nameForm.okCommand);
		phone.command(phone.midlet.submitScoreForm.cancelCommand).tick(1);
		assertEquals("Play Again", phone.midlet.gameCanvas.menuItems[0]);
		phone.press(Phone.FIRE);
		assertEquals(0, phone.game().score);
		assertEquals(20, Phone.screen());

		// A second Phone on the same file store must show ZED's 70 at the top of screen 6.
		phone = Phone.start("--rms", "file").toMenu();
		for (int i = 0; i < 4; i++)
			phone.press(Phone.DOWN);
		phone.press(Phone.FIRE);
		assertEquals(6, Phone.screen());
		assertEquals("ZED", phone.midlet.gameCanvas.playerNames[0]);
		assertEquals(70, phone.midlet.gameCanvas.scores[0]);
	}

	/**
	 * Children are deleted first because File.delete fails on a non-empty folder; a missing path
	 * gives null children and the loop stops there.
	 */
	static void deleteTree(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++)
			deleteTree(children[i]);
		file.delete();
	}
}
