import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class BeingSanta_NK_240x320 extends MIDlet {
	/********** The Display Object **********/
	Display display;

	/********** The various screen objects **********/
	SantaCanvas gameCanvas;
	GameState saveData;
	NameEntryForm nameForm;
	HighScoreForm highScoreForm;
	SubmitScoreForm submitScoreForm;
	RecommendForm recommendForm;

	/********** The ScreenTickTask for the game **********/
	ScreenTickTask gameLoop;

	public static int currentScreen;

	public int screenWidth, screenHeight, colorDepth;

	Font smallFont, smallBoldFont, boldFont;

	public BeingSanta_NK_240x320() {
		// Only the constructor's side effects are kept: it loads the glyph images, which
		// Image.createImage finds only once the MIDlet exists; the instance is discarded.
		new BitmapFont();
		smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_SMALL);
		boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
				Font.SIZE_MEDIUM);

		vendor = new String();
		profile = new String();

		// The vendor of the midlet
		vendor = getAppProperty("MIDlet-Vendor");
		// The MIDP profile of the device
		profile = getAppProperty("MicroEdition-Profile");
		// The score server's base URL; the JAD may point it elsewhere
		scoreServer = getAppProperty("Score-Server");
		if (scoreServer == null)
			scoreServer = "http://203.0.113.10";
		// Only when both properties match are the screen fields set; otherwise they keep their
		// default of 0.
		if (vendor.endsWith("2Win") && profile.endsWith("1.0")) {
			screenWidth = 240;
			screenHeight = 320;
			colorDepth = 2;
			System.out.println("Check Parameters::Wrong");
		}

		/********** Construct the Display object */
		display = Display.getDisplay(this);

		/********** Construct the game canvas */
		gameCanvas = new SantaCanvas(this);

		/********** Construct the save data store */
		saveData = new GameState(this);

		/********** Construct the Name Entry form */
		nameForm = new NameEntryForm(this);

		/********** Construct the Hall of Fame form */
		highScoreForm = new HighScoreForm(this);

		/********** Construct the Score Submit screen */
		submitScoreForm = new SubmitScoreForm(this);

		/********** Construct the Recommend a Friend form */
		recommendForm = new RecommendForm(this);

		/********** Construct the game Tick Task */
		gameLoop = new ScreenTickTask(this);
	}

	protected void startApp() {
		// Scores are parsed into the canvas before the timer starts, so the first tick already
		// sees them.
		storedData = RecordSettings.getValue();
		gameCanvas.parseScores(storedData);
		gameTimer = new Timer();

		// A 70 ms period gives about 14 ticks per second (1000 / 70 ≈ 14.3); the delay of 0 runs
		// the first tick at once.
		gameTimer.schedule(gameLoop, 0, 70);

		if (vendor.endsWith("2Win") && profile.endsWith("1.0")) {
			screenWidth = 240;
			screenHeight = 320;
			colorDepth = 2;
			System.out.println("Check Parameters::Wrong");
		}
		try {
			// Passing true creates the store if it is absent, so a first run reaches the
			// empty-store branch.
			saveData.recordStore = RecordStore.openRecordStore("BB", true);

			// An empty store is seeded with one record per entry of records, in array order.
			if (saveData.recordStore.getNumRecords() == 0) {
				for (int i = 0; i < saveData.records.length; i++) {
					byte[] rec = saveData.records[i].getBytes();
					saveData.recordStore.addRecord(rec, 0, rec.length);
				}
			} else {
				byte[] recData = new byte[1];
				int len;
				// Record IDs are read as 1..n, so record i lands in records[i - 1].
				for (int i = 1; i <= saveData.recordStore.getNumRecords(); i++) {
					// The buffer only grows and is reused; len from getRecord keeps a stale tail
					// from entering the string.
					if (saveData.recordStore.getRecordSize(i) > recData.length) {
						recData = new byte[saveData.recordStore
								.getRecordSize(i)];
					}
					len = saveData.recordStore.getRecord(i, recData, 0);
					saveData.records[i - 1] = new String(recData, 0, len);
				}
			}
			saveData.recordStore.closeRecordStore();

			System.out.println("obj.strMPH[0]\t=" + saveData.records[0]);
			System.out.println("obj.strMPH[0].length()\t="
					+ saveData.records[0]);
			if (saveData.records[0] != null) {
				// The level is the last character of the first record read as a digit; for example
				// "...7" gives 7, and a trailing 0 means level 10.
				saveData.currentLevel = Integer
						.parseInt((saveData.records[0]).substring(
								(saveData.records[0]).length() - 1,
								(saveData.records[0]).length()));
				if (saveData.currentLevel == 0)
					saveData.currentLevel = 10;
			} else {
				saveData.currentLevel = 1;
			}

			System.out.println("initial currlevel\t="
					+ saveData.currentLevel);
		} catch (Exception e) {
			// Any store or parse failure is only logged, and the canvas is still shown below.
			System.out.println("yeah + " + e);
		}
		display.setCurrent(gameCanvas);
	}

	protected void pauseApp() {
		// The timer stops while paused; startApp schedules this fresh task on a new timer, as a
		// task runs on one timer only.
		gameTimer.cancel();
		gameLoop = new ScreenTickTask(this);
	}

	protected void destroyApp(boolean unconditional) {
		if (gameTimer != null)
			gameTimer.cancel();
	}

	public final void quit() {
		// Player slots 0 to 5 are cleared only when an exit was requested.
		if (gameCanvas.exitRequested) {
			SantaCanvas.stopPlayer(0);
			SantaCanvas.players[0] = null;
			SantaCanvas.players[1] = null;
			SantaCanvas.players[2] = null;
			SantaCanvas.players[3] = null;
			SantaCanvas.players[4] = null;
			SantaCanvas.players[5] = null;

		}
		destroyApp(true);
		notifyDestroyed();
	}

	String storedData;
	String vendor;
	String profile;
	String scoreServer;
	Timer gameTimer;

}
