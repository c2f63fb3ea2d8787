/*
 * Collects the player's and a friend's name and number, checks that the player's number is all
 * digits, shows the values back, and sends them in one HTTP GET to the score server. Success
 * clears the form and returns to the game canvas with currentScreen 2. Failure replaces OK with
 * Try Again, which resends the stored values. OK and Try Again act only when attempts was 0 before
 * the press.
 */
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

final class RecommendForm extends Form implements CommandListener
{

	RecommendForm(BeingSanta_NK_240x320 midlet)
	{
		super("Recomend a Friend");
		connection = null;
		game = midlet;
		// Each field accepts at most 7 characters.
		nameField = new TextField("Your name:", "", 7, TextField.ANY);
		phoneField = new TextField("Your No:", "", 7, TextField.ANY);
		friendNameField = new TextField("Friend's name:", "", 7, TextField.ANY);
		friendPhoneField = new TextField("Friend's No.:", "", 7, TextField.ANY);
		okCommand = new Command("OK", Command.SCREEN, 1);
		tryAgainCommand = new Command("Try Again", Command.SCREEN, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		addCommand(okCommand);
		addCommand(cancelCommand);
		append(nameField);
		append(phoneField);
		append(friendNameField);
		append(friendPhoneField);
		addCommand(cancelCommand);
		setCommandListener(this);
	}

	private void submitToServer()
	{
		try
		{
			System.out.println("strName.replace(' ','_')\t=" + playerName.replace(' ', '_'));
			System.out.println("strNo\t=" + playerPhone);
			// Spaces in the names become underscores; the numbers go into the query unchanged,
			// with the player's number sent as the score parameter.
			connection = (HttpConnection)Connector.open(game.scoreServer + "/wapsite/SubmitScore.asp?game=BeingSantaRec&name=" + playerName.replace(' ', '_') + "&score=" + playerPhone + "&friend=" + friendName.replace(' ', '_') + "&friendno=" + friendPhone + "&series=60");
			// getLength makes the connection send the request; the response body is not read.
			connection.getLength();
			connection.close();
			for(; size() > 0; delete(size() - 1));
			removeCommand(okCommand);
			removeCommand(tryAgainCommand);
			game.currentScreen = 2;
			game.display.setCurrent(game.gameCanvas);
			return;
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		removeCommand(okCommand);
		addCommand(tryAgainCommand);
		// The failure message replaces everything on the form.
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
			removeCommand(tryAgainCommand);
			// Closes any connection left from a submit; errors from closing are ignored.
			if(game.recommendForm.connection != null)
				try
				{
					game.recommendForm.connection.close();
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
			if(++attempts == 1)
			{
				System.out.println("\t\t" + nameField.getString() + "\t\t" + phoneField.getString() + "\t\t" + friendNameField.getString() + "\t\t" + friendPhoneField.getString());
				// Only the player's number is checked: an empty number passes, and the friend's
				// number is sent as typed.
				String phone = phoneField.getString();
				// A number with anything but digits is refused with an alert, and nothing is sent.
				for(int i = 0; i < phone.length();)
				{
					if(!Character.isDigit(phone.charAt(i)))
					{
						System.out.println("\t\t\t\t\t\t|JJJJJJJJ");
						Alert alert = new Alert("U Idiot");
						game.display.setCurrent(alert);
						attempts = 0;
						return;
					}
					i++;
				}

				// The values are copied before the request, so Try Again resends what was
				// confirmed here even if the fields change; showConfirmation also resets attempts
				// to 0.
				showConfirmation(nameField.getString(), phoneField.getString(), friendNameField.getString(), friendPhoneField.getString());
				append("Submiting the information please wait...");
				submitToServer();
			}
		} else
		if(command == tryAgainCommand && ++attempts == 1)
		{
			// Keeps only the first item, which after a failure is the "Connection Failed" message,
			// then resubmits the stored values.
			for(; size() > 1; delete(size() - 1));
			append("Submiting the information score please wait...");
			submitToServer();
		}
	}

	/**
	 * Keeps copies of the four values for the request and shows them for confirmation.
	 */
	private void showConfirmation(String name, String phone, String friendName, String friendPhone)
	{
		attempts = 0;
		playerName = new String(name);
		playerPhone = new String(phone);
		this.friendName = new String(friendName);
		this.friendPhone = new String(friendPhone);
		append("Your Name " + name + "\nNo " + phone + "\nFriend's Name " + friendName + "\nNo." + friendPhone + "\n");
		addCommand(okCommand);
	}

	BeingSanta_NK_240x320 game;
	TextField nameField;
	TextField phoneField;
	TextField friendNameField;
	TextField friendPhoneField;
	Command okCommand;
	Command tryAgainCommand;
	Command cancelCommand;
	String playerName;
	String playerPhone;
	String friendName;
	String friendPhone;
	/**
	 * Press guard: OK and Try Again act only when incrementing it gives 1.
	 */
	int attempts;
	/**
	 * Connection from the last request, kept so that Cancel can close it.
	 */
	HttpConnection connection;
}
