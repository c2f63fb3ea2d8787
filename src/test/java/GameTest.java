/*
 * Plays the emulated game to check the play screen. It covers the level start, walking, jumping
 * and landing, catching an item, losing lives to a bat, game over, finishing levels one and two,
 * and the pause menu. Each test starts its own Phone, and the rectangle helpers are checked
 * directly.
 */
import static org.junit.Assert.*;

import java.io.File;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameTest {
	@Test
	public void startToPlayBeginsLevelOneWithBanner() throws Exception {
		Phone phone = Phone.start().toMenu().play();
		GameState game = phone.game();
		assertEquals(20, Phone.screen());
		assertSame(game, phone.display().getCurrent());
		assertEquals(1, game.level);
		assertEquals(6, game.lives);
		assertEquals(2, game.reserves);
		assertEquals("LEVEL 1", game.bannerText);
		assertTrue(game.bannerTimer > 0);
	}

	@Test
	public void playerWalksJumpsAndLandsOnAPlatform() throws Exception {
		Phone phone = Phone.start().toMenu().play();
		GameState game = phone.game();
		phone.hold(Phone.RIGHT, 25);
		// 25 ticks at 4 pixels move the player from 20 to 120, and the camera follows at posX -
		// 100, which is 20.
		assertEquals(120, game.posX);
		assertEquals(20, game.camX);
		assertEquals('r', game.lastDirection);
		Patroller ledge = (Patroller) game.platforms.lastElement();
		phone.keyDown(Phone.UP).tick(4).hold(Phone.RIGHT, 6);
		// Six more ticks to the right add 24 pixels in mid-air; eight more ticks bring the player
		// down on the last platform, with the foot 2 pixels below its y.
		assertEquals(144, game.posX);
		assertFalse(game.onGround);
		phone.tick(8);
		assertTrue(game.onGround);
		assertEquals(ledge.y + 2, game.footY);
	}

	@Test
	public void touchingAnItemCatchesIt() throws Exception {
		Phone phone = Phone.start().toMenu().play();
		GameState game = phone.game();
		phone.hold(Phone.RIGHT, 20);
		assertEquals(10, game.score);
		assertEquals(1, game.killCount);
		assertFalse(((Enemy) game.items.firstElement()).alive);
	}

	@Test
	public void batSendsPlayerBackWithReserveRefillingLives() throws Exception {
		Phone phone = Phone.start().toMenu().play();
		GameState game = phone.game();
		// With one life, the first bat hit takes the last life, so a reserve refills lives to 6
		// and reserves drops to 1; 20 ticks cover the respawn wait.
		game.lives = 1;
		phone.keyDown(Phone.RIGHT);
		for (int i = 0; i < 100 && !game.respawnRequested; i++)
			phone.tick(1);
		phone.keyUp(Phone.RIGHT);
		assertTrue(game.playerHidden);
		phone.tick(20);
		assertFalse(game.playerHidden);
		assertEquals(20, game.posX);
		assertEquals(6, game.lives);
		assertEquals(1, game.reserves);
	}

	@Test
	public void losingTheLastLifeWithNoReserveEndsTheGame() throws Exception {
		Phone phone = Phone.start().toMenu().loseGame();
		assertEquals(10, Phone.screen());
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
	}

	@Test
	public void playingLevelOneThroughFinishesItAndTheNextLaunchStartsThere() throws Exception {
		EndTest.deleteTree(new File(System.getProperty("user.home"), ".microemulator"));
		Phone phone = Phone.start("--rms", "file").toMenu().play().playLevelOne();
		GameState game = phone.game();
		assertEquals(2, game.level);
		assertEquals(1, game.completedLevels);
		assertEquals(0, game.killCount);
		// The saved record holds the next level's text, and a fresh Phone on the same store starts
		// on that level.
		RecordStore store = RecordStore.openRecordStore("BB", false);
		assertEquals("level2", new String(store.getRecord(1)));
		store.closeRecordStore();

		phone = Phone.start("--rms", "file").toMenu().play();
		assertEquals(2, phone.game().level);
	}

	@Test
	public void playingLevelTwoThroughReachesLevelThree() throws Exception {
		Phone phone = Phone.start().toMenu().play().playLevelOne();
		phone.walkTo(180).jump(Phone.RIGHT, 20).jump(Phone.RIGHT, 13).jump(Phone.UP, 0).walkTo(516).jump(Phone.RIGHT, 20);
		phone.walkTo(804).jump(Phone.RIGHT, 13).walkTo(904).jump(Phone.RIGHT, 16).hold(Phone.RIGHT, 6);
		assertEquals(3, phone.game().level);
		assertEquals(2, phone.game().completedLevels);
		assertEquals("LEVEL 3", phone.game().bannerText);
	}

	@Test
	public void pauseMenuContinuesStartsAgainAndLeadsToMainMenu() throws Exception {
		Phone phone = Phone.start().toMenu().play();
		GameState game = phone.game();
		SantaCanvas canvas = phone.midlet.gameCanvas;
		phone.hold(Phone.RIGHT, 20).press(Phone.SOFT_LEFT);
		assertEquals(15, Phone.screen());
		assertSame(canvas, phone.display().getCurrent());
		phone.press(Phone.FIRE);
		assertEquals(20, Phone.screen());
		// Continue keeps posX and score, and starting again resets them to 20 and 0. Leaving for
		// the main menu and choosing its first item resumes at 60, after 10 more ticks.
		assertEquals(100, game.posX);
		assertEquals(10, game.score);

		phone.press(Phone.SOFT_RIGHT).press(Phone.DOWN).press(Phone.FIRE);
		assertEquals(20, game.posX);
		assertEquals(0, game.score);

		phone.hold(Phone.RIGHT, 10).press(Phone.SOFT_LEFT).press(Phone.DOWN).press(Phone.DOWN).press(Phone.FIRE);
		assertEquals(2, Phone.screen());
		assertEquals("Continue2play", canvas.menuItems[0]);
		phone.press(Phone.FIRE);
		assertEquals(20, Phone.screen());
		assertEquals(60, game.posX);
	}

	@Test
	public void overlapsNeedsSharedAreaTouchesAlsoTakesEdges() {
		assertTrue(GameState.overlaps(0, 0, 10, 10, 9, 9, 5, 5));
		assertFalse(GameState.overlaps(0, 0, 10, 10, 10, 0, 5, 5));
		assertFalse(GameState.overlaps(0, 0, 10, 10, 0, 10, 5, 5));
		assertTrue(GameState.touches(0, 0, 10, 10, 10, 0, 5, 5));
		assertTrue(GameState.touches(0, 0, 10, 10, 0, 10, 5, 5));
		assertFalse(GameState.touches(0, 0, 10, 10, 11, 0, 5, 5));
	}
}
