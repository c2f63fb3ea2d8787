/*
 * Submits a finished score. setResult stores the score and name, shows them and adds OK, and OK
 * sends one HTTP GET to the score server with spaces in the name turned into underscores. Success
 * clears the form and returns to the game canvas with currentScreen 2; failure swaps OK for Try
 * Again and shows "Connection Failed". Cancel clears the form, closes any connection it holds and
 * returns to the game canvas.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class SubmitScoreForm extends Form implements CommandListener
{

	SubmitScoreForm(BeingSanta_NK_240x320 midlet)
	{
		super("Submit Points");
		connection = null;
		game = midlet;
		okCommand = new Command("OK", Command.SCREEN, 1);
		retryCommand = new Command("Try Again", Command.SCREEN, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	public final void tick()
	{
		// Counts ticks only after a submit sets submitting to 1; setResult sets it back to 0.
		if(submitting > 0)
			submitting++;
	}

	private void submitScore()
	{
		try
		{
			connection = (HttpConnection)Connector.open(game.scoreServer + "/wapsite/SubmitScore.asp?game=BeingSanta&name=" + playerName.replace(' ', '_') + "&score=" + score + "&series=60");
			// getLength makes the request go out; only a thrown exception counts as failure,
			// whatever the response code.
			connection.getLength();
			connection.close();
			for(; size() > 0; delete(size() - 1));
			removeCommand(okCommand);
			removeCommand(retryCommand);
			game.currentScreen = 2;
			game.display.setCurrent(game.gameCanvas);
			return;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		removeCommand(okCommand);
		addCommand(retryCommand);
		for(; size() >= 1; delete(size() - 1));
		attempts = 0;
		append("Connection Failed\n");
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == cancelCommand)
		{
			for(; size() > 0; delete(size() - 1));
			removeCommand(okCommand);
			removeCommand(retryCommand);
			if(game.submitScoreForm.connection != null)
				try
				{
					game.submitScoreForm.connection.close();
				}
				catch(Exception exception)
				{
				}
			game.currentScreen = 2;
			game.display.setCurrent(game.gameCanvas);
			attempts = 0;
		} else
		if(command == okCommand)
		{
			// Press guard: a press submits only when attempts was 0, and setResult, Cancel and a
			// failed submit each set it back to 0.
			if(++attempts == 1)
			{
				submitting = 1;
				append("Submiting your score please wait...");
				submitScore();
			}
		} else
		if(command == retryCommand && ++attempts == 1)
		{
			submitting = 1;
			// Keeps the first item and drops the rest before resubmitting the stored name and
			// score.
			for(; size() > 1; delete(size() - 1));
			append("Submiting your score please wait...");
			submitScore();
		}
	}

	public final void setResult(int newScore, String name)
	{
		score = newScore;
		submitting = 0;
		attempts = 0;
		playerName = new String(name);
		append("Name " + name + "\nScore " + newScore + "\n");
		addCommand(okCommand);
	}

	BeingSanta_NK_240x320 game;
	Command okCommand;
	Command retryCommand;
	Command cancelCommand;
	String playerName;
	int attempts;
	int submitting;
	int score;
	HttpConnection connection;
}
