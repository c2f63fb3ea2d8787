/*
 * Shows the top ten online scores. A timer-driven tick first puts up a wait message, then on a
 * later tick fetches the list over HTTP, parses it into name/score pairs and lists them with a
 * Back command. On a fetch failure, or on Back, the form is cleared and the display returns to the
 * game canvas with currentScreen set to 2.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class HighScoreForm extends Form
	implements CommandListener
{

	HighScoreForm(BeingSanta_NK_240x320 midlet)
	{
		super("Hall of fame");
		connection = null;
		game = midlet;
		backCommand = new Command("Back", Command.BACK, 1);
		setCommandListener(this);
	}

	public final void tick()
	{
		// Starting from 0, the message appears on the second tick and the fetch on the eleventh.
		// The counter stops at 11, so while it stays there no further fetch happens.
		if(tickCount == 1)
			append("Please wait while retrieving online scores...");
		if(tickCount == 10)
			fetchScores();
		if(tickCount <= 10)
			tickCount++;
	}

	private void fetchScores()
	{
		try
		{
			scoreTable = new String[11][2];
			responseText = "";

			connection = (HttpConnection)Connector.open(game.scoreServer + "/wapsite/ShowScore.asp?game=BeingSanta&series=60&top=10");
			InputStream instream = connection.openInputStream();

			int length = (int)connection.getLength();
			int ch;
			// With a known length the body is read whole, however many parts it arrives in;
			// otherwise it is read byte by byte until end of stream.
			if(length > 0)
			{
				byte data[] = new byte[length];
				new DataInputStream(instream).readFully(data);
				
				// Each byte becomes one char, with no charset decoding.
				for(int i1 = 0; i1 < data.length; i1++)
					responseText = responseText + (char)data[i1];

			} else
			{
				while((ch = instream.read()) != -1)
					responseText = responseText + (char)ch;
			}
			instream.close();
			parseScores();
			return;
		}
		catch(Exception exception)
		{
			game.currentScreen = 2;
			game.display.setCurrent(game.gameCanvas);
			for(; size() > 0; delete(size() - 1));
			System.out.println("Marlow");
			exception.printStackTrace();
		}
		finally 
		{
			try
			{
				// If Connector.open threw, connection is still null, and the exception raised here
				// is caught and printed.
				connection.close();
				connection = null;
				System.gc();
			}
			catch(Exception exception1)
			{
				exception1.printStackTrace();
			}
		}
	}

	private void parseScores()
	{
		try
		{
			int j = 0;
			int k = 0;
			// Removes the wait message that tick appended.
			delete(0);

			// fields are separated by "~~", two fields (name, score) per row
			scoreTable[0][0] = "";
			// j is the row and k the column: "Ann~~120~~Bob" fills row 0 with Ann and 120, then
			// starts row 1 with Bob. A lone '~' as the last character, or more than eleven rows,
			// throws and ends parsing before anything is listed.
			for(int l = 0; l < responseText.length(); l++)
				if(responseText.charAt(l) == '~' && responseText.charAt(l + 1) == '~')
				{
					if(k == 1)
					{
						j++;
						k = 0;
					} else
					{
						k++;
					}
					scoreTable[j][k] = "";
					l++;
				} else
				{
					scoreTable[j][k] = scoreTable[j][k] + responseText.charAt(l);
				}

			for(; size() > 0; delete(size() - 1));
			append("Top 10 scores\n");
			// Rows with an empty, null or "null" name are skipped, but the numbering still follows
			// the row position.
			for(j = 0; j < 10; j++)
				if(scoreTable[j][0] != null && scoreTable[j][0].length() != 0 && !scoreTable[j][0].equals("null"))
					append("" + (j + 1) + ". " + scoreTable[j][0] + " - " + scoreTable[j][1] + "\n");

		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		// Back is added even when parsing failed.
		addCommand(backCommand);
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if(command == backCommand)
		{
			try
			{
				// Closes this form's connection through the game; when it is null, the exception
				// is caught and printed.
				game.highScoreForm.connection.close();
				game.highScoreForm.connection = null;
				System.gc();
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			game.currentScreen = 2;
			game.display.setCurrent(game.gameCanvas);
			for(; size() > 0; delete(size() - 1));
			removeCommand(backCommand);
		}
	}

	int tickCount;
	HttpConnection connection;
	BeingSanta_NK_240x320 game;
	private String scoreTable[][];
	private String responseText;
	private Command backCommand;
}
