import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in MicroEmulator with no window and drives it: the MIDlet's own timer is
 * stopped and its tick task is run by the test, so every step is counted; keys go through the
 * emulator's display.
 */
class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	BeingSanta_NK_240x320 midlet;

	static Phone start(String... extra) throws Exception {
		BeingSanta_NK_240x320.currentScreen = 0;
		RecordSettings.loaded = false;
		RecordSettings.value = null;
		RecordSettings.store = null;
		String[] args = { "--device", "org/microemu/device/large/device.xml", "--appclassloader", "system",
				"--propertiesjad", "BeingSanta_NK_240x320.jad" };
		String[] all = new String[args.length + extra.length + 1];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(extra, 0, all, args.length, extra.length);
		all[all.length - 1] = "BeingSanta_NK_240x320";
		Headless.main(all);
		Phone phone = new Phone();
		phone.midlet = (BeingSanta_NK_240x320) MIDletBridge.getCurrentMIDlet();
		phone.midlet.gameLoop.cancel();
		Thread.sleep(150);
		return phone.sync();
	}

	/** Runs the MIDlet's tick task n times. */
	Phone tick(int n) {
		for (int i = 0; i < n; i++)
			midlet.gameLoop.run();
		return this;
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** Waits until the emulator's event thread has handled every key and screen change so far. */
	Phone sync() {
		final CountDownLatch done = new CountDownLatch(1);
		midlet.display.callSerially(new Runnable() {
			public void run() {
				done.countDown();
			}
		});
		try {
			done.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return this;
	}

	Phone keyDown(int key) {
		display().keyPressed(key);
		return sync();
	}

	Phone keyUp(int key) {
		display().keyReleased(key);
		return sync();
	}

	/** Presses and releases a key, then lets two ticks pass. */
	Phone press(int key) {
		return keyDown(key).keyUp(key).tick(2).sync();
	}

	/** Holds a key down for n ticks. */
	Phone hold(int key, int n) {
		return keyDown(key).tick(n).keyUp(key);
	}

	/** From launch to the main menu: loading, intro, FIRE. */
	Phone toMenu() {
		tick(40);
		return press(FIRE);
	}

	/** Holds RIGHT until the player stands at a world x. */
	Phone walkTo(int x) {
		keyDown(RIGHT);
		for (int i = 0; i < 400 && game().posX != x; i++)
			tick(1);
		return keyUp(RIGHT);
	}

	/** Jumps, holds a key for the first n ticks of the flight, then waits until the player stands. */
	Phone jump(int key, int n) {
		keyDown(UP).keyUp(UP).hold(key, n);
		for (int i = 0; i < 60 && !game().onGround; i++)
			tick(1);
		return this;
	}

	/** Plays level 1 through with the keys: the ledge, the item above it, the bats, every item. */
	Phone playLevelOne() {
		walkTo(100).jump(RIGHT, 13).jump(UP, 0).walkTo(184).jump(RIGHT, 25);
		return walkTo(596).jump(RIGHT, 20).hold(RIGHT, 51);
	}

	/** Starts a game at the given level, as a saved level would. */
	Phone play(int level) {
		midlet.saveData.currentLevel = level;
		return play();
	}

	/** Puts the player with its feet at a world position, the camera following. */
	Phone put(int x, int foot) {
		game().posX = x;
		game().footY = foot;
		game().camY = Math.min(0, foot - 220);
		return tick(1);
	}

	/** From the main menu, Start2play, and the first tick of the game. */
	Phone play() {
		return press(FIRE);
	}

	/** Plays a game whose last life goes to a bat, up to GAME OVER. */
	Phone loseGame() {
		play();
		game().lives = 1;
		game().reserves = 0;
		return hold(RIGHT, 100).tick(20);
	}

	/** Gives a form's command to the form's listener, as its soft key would. */
	Phone command(javax.microedition.lcdui.Command command) {
		display().commandAction(command, display().getCurrent());
		return sync();
	}

	GameState game() {
		return midlet.saveData;
	}

	static int screen() {
		return BeingSanta_NK_240x320.currentScreen;
	}
}
