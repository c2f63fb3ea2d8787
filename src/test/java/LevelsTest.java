/*
 * Starts the game directly on levels 3 to 5 with a placed player and checks how those levels play
 * out. It covers finishing the climb on the top platform, icicle and crumbling-platform hits, the
 * catch count that repeats or passes level 4, and scoring and winning on the sleigh.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LevelsTest {
	@Test
	public void reachingTheTopPlatformFinishesTheClimb() throws Exception {
		Phone phone = Phone.start().toMenu().play(3).put(79, -68);
		GameState game = phone.game();
		assertTrue(game.onGround);
		phone.keyDown(Phone.UP).tick(5).hold(Phone.RIGHT, 4).tick(15);
		assertEquals(4, game.level);
		assertEquals(4, game.currentLevel);
	}

	@Test
	public void icicleOnTheHeadCostsALifeAndKnocksBack() throws Exception {
		Phone phone = Phone.start().toMenu().play(3).put(120, 112);
		GameState game = phone.game();
		for (int i = 0; i < 60 && game.lives == 6; i++)
			phone.tick(1);
		assertEquals(5, game.lives);
		phone.tick(3);
		assertTrue(game.posX < 120);
		assertTrue(game.footY < 112);
	}

	@Test
	public void crumblingPlatformDropsThePlayer() throws Exception {
		Phone phone = Phone.start().toMenu().play(3).put(50, 172);
		GameState game = phone.game();
		Patroller ledge = (Patroller) game.platforms.elementAt(3);
		for (int i = 0; i < 60 && game.footY <= 180; i++)
			phone.tick(1);
		// The ledge gives way after more than two hits and the player drops past 180; the fall off
		// the screen then costs a life and respawns the player at 20.
		assertTrue(ledge.hits > 2);
		assertTrue(game.footY > 180);
		phone.tick(40);
		assertEquals(5, game.lives);
		assertEquals(20, game.posX);
	}

	@Test
	public void levelFourPassesWithThirtyCatchesAndRepeatsWithFewer() throws Exception {
		Phone phone = Phone.start().toMenu().play(4);
		GameState game = phone.game();
		// bigGifts is preset so the loop can see when the level is rebuilt, because loadLevel sets
		// it back to 0. Level 4 repeats the first time, and with killCount at 30 it moves on to
		// level 5.
		game.bigGifts = 48;
		for (int i = 0; i < 800 && game.bigGifts == 48; i++)
			phone.tick(1);
		assertEquals(4, game.level);
		assertEquals(0, game.bigGifts);

		game.bigGifts = 48;
		game.killCount = 30;
		for (int i = 0; i < 800 && game.level == 4; i++)
			phone.tick(1);
		assertEquals(5, game.level);
		assertEquals(5, game.currentLevel);
	}

	@Test
	public void droppedGiftScoresOnScenery() throws Exception {
		Phone phone = Phone.start().toMenu().play(5);
		GameState game = phone.game();
		for (int i = 0; i < 100 && game.score == 0; i++)
			phone.press(Phone.DOWN).tick(3);
		assertTrue(game.score > 0);
		// Each scenery hit adds 10 to score and 1 to killCount.
		assertEquals(game.score / 10, game.killCount);
	}

	@Test
	public void levelFiveWonAfterFiftySecondsEndsTheGame() throws Exception {
		// 740 ticks give levelTimer 51; with killCount at 30, one more drop ends the game as won.
		Phone phone = Phone.start().toMenu().play(5).tick(740);
		phone.game().killCount = 30;
		phone.press(Phone.DOWN);
		assertTrue(phone.game().gameWon);
		assertEquals(10, Phone.screen());
	}
}
