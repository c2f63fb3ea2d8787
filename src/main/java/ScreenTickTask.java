/*
 * Timer callback that sends each tick to the screen currentScreen selects: 20 goes to saveData, 11
 * to score submission, 12 to high scores, and any other value to the game canvas.
 */
import java.util.TimerTask;

final class ScreenTickTask extends TimerTask
{

	ScreenTickTask(BeingSanta_NK_240x320 midlet)
	{
		game = midlet;
	}

	public final void run()
	{
		if(game.currentScreen == 20)
			game.saveData.tick();
		else
		if(game.currentScreen == 11)
			game.submitScoreForm.tick();
		else
		if(game.currentScreen == 12)
			game.highScoreForm.tick();
		else
			game.gameCanvas.tick();
	}

	BeingSanta_NK_240x320 game;
}
