import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Collects a name of at most 7 characters, ranks the current score into the six-entry table and
 * stores that table.
 */
final class NameEntryForm extends Form implements CommandListener {
	/********** Contains reference to the main application class */
	BeingSanta_NK_240x320 game;

	TextField nameField;
	Command okCommand, cancelCommand;

	String playerName;
	String tempName;
	int tempScore;
	int swapCount;

	NameEntryForm(BeingSanta_NK_240x320 game) {
		/********** Pass title to the Form constructor */
		super("Enter Your Name");

		/********** Initialize the reference to the main application class */
		this.game = game;

		/********** Initialize the commands */
		okCommand = new Command("OK", Command.SCREEN, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);

		/********** Initialize the text field */
		nameField = new TextField("Your name:", "", 7, TextField.ANY);

		/********** Add the commands to the form */
		this.addCommand(okCommand);
		this.addCommand(cancelCommand);

		/********** Add the text field to the form */
		this.append(nameField);

		/********** Finally, register the form with the command listener */
		this.setCommandListener(this);
	}

	public final void commandAction(Command c, Displayable d) {
		/********** Check if called by the okCommand object */
		if (c == okCommand) {
			/********** If no name was entered... */
			if (nameField.getString().length() == 0) {
				/********** ...do nothing */
				return;
			} else {
				/********** Save the player's name in playerName */
				playerName = nameField.getString();

				// Slot 5 is the insertion slot, and its previous entry is dropped. For example,
				// {90,80,70,60,50,40} plus 65 becomes {90,80,70,65,60,50} after sorting.
				game.gameCanvas.scores[5] = game.saveData.score;
				game.gameCanvas.playerNames[5] = playerName;
                // The sort must come before the table string is built, so pairs are stored in rank
                // order. Each name and score is followed by its own separator character.
                sortScores();
				/* Build the stored high score table string */
				game.gameCanvas.settings = game.gameCanvas.playerNames[0] + "@"
						+ game.gameCanvas.scores[0] + "/"
						+ game.gameCanvas.playerNames[1] + "*"
						+ game.gameCanvas.scores[1] + "~"
						+ game.gameCanvas.playerNames[2] + "^"
						+ game.gameCanvas.scores[2] + "("
						+ game.gameCanvas.playerNames[3] + ")"
						+ game.gameCanvas.scores[3] + "!"
						+ game.gameCanvas.playerNames[4] + "#"
						+ game.gameCanvas.scores[4] + "%"
						+ game.gameCanvas.playerNames[5] + "&"
						+ game.gameCanvas.scores[5];
				RecordSettings.saveValue(game.gameCanvas.settings);
				System.out.println("store " + game.gameCanvas.settings);

				/********** Check if the score should be submitted */
				if (game.gameCanvas.showEntry) {
					/********** If so, set up the SubmitScoreForm ... */
					game.currentScreen = 11;
					game.submitScoreForm.setResult(game.saveData.score,
							playerName);

					/********** ...and set the display accordingly */
					game.display.setCurrent(game.submitScoreForm);
				} else {
					/********** If not, take them back to the game canvas */
					game.currentScreen = 2;
					game.display.setCurrent(game.gameCanvas);
				}
			}
		} else if (c == cancelCommand) {
			/********** Take them back to the game canvas */
			game.currentScreen = 2;
			game.display.setCurrent(game.gameCanvas);
		}
	}

	/**
	 * Descending bubble sort that moves names with their scores. The strict < keeps equal scores
	 * in place, so a new score ranks below an existing equal one.
	 */
	private void sortScores() {
		for (int i = 0; i < game.gameCanvas.scores.length; i++) {
            swapCount = 0;
            // After pass i, the last i + 1 slots hold the smallest scores, so the inner bound
            // shrinks.
            for (int j = 0; j < game.gameCanvas.scores.length - i - 1; j++) {
                if (game.gameCanvas.scores[j] < game.gameCanvas.scores[j + 1]) {
                    tempScore = game.gameCanvas.scores[j];
                    tempName = game.gameCanvas.playerNames[j];
                    game.gameCanvas.scores[j] = game.gameCanvas.scores[j + 1];
                    game.gameCanvas.playerNames[j] = game.gameCanvas.playerNames[j + 1];
                    game.gameCanvas.scores[j + 1] = tempScore;
                    game.gameCanvas.playerNames[j + 1] = tempName;
                    swapCount++;
                }// chk_if loop
            }// j loop
            // A pass with no swaps means the table is already sorted.
            if (swapCount == 0) {
                break;
            }// swapcount chk
        }//i loop
	}// method ends

}
