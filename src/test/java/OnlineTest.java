/*
 * End-to-end tests of the game's networked screens (Hall of Fame, score submission and recommend)
 * against a local ScoreServer. start() rewrites the JAD so the MIDlet talks to a server on a free
 * port, and Phone then drives it with keys, commands and counted ticks. submit and best call the
 * server directly over HTTP to seed entries and check what arrived. Several tests switch off the
 * emulator's network, and stopServer switches it back on after every test.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.microemu.cldc.http.Connection;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class OnlineTest {
	/**
	 * Set by start(); stopServer dereferences it, so every test calls start() first.
	 */
	ScoreServer server;

	/** Starts the score server stand-in on a free port and the MIDlet with the JAD pointing at it. */
	Phone start() throws Exception {
		// Port 0 lets the system pick a free port, which port() then reads back for the JAD and
		// the direct requests.
		server = new ScoreServer(0);
		String jad = new String(Files.readAllBytes(Paths.get("BeingSanta_NK_240x320.jad")), "UTF-8")
				.replace("127.0.0.1:8099", "127.0.0.1:" + server.port());
		// Phone.start appends this path as a second --propertiesjad argument after the default
		// JAD.
		File file = new File("target/online.jad");
		try (FileWriter out = new FileWriter(file)) {
			out.write(jad);
		}
		return Phone.start("--propertiesjad", file.getPath()).toMenu();
	}

	@After
	public void stopServer() {
		// The network flag is global to the emulator, so it is restored even when a test fails
		// before switching it back.
		Connection.setAllowNetworkConnection(true);
		server.stop();
	}

	void submit(String game, String name, int score) throws Exception {
		// The name goes into the URL unencoded, so callers pass plain letters.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
				+ "/wapsite/SubmitScore.asp?game=" + game + "&name=" + name + "&score=" + score + "&series=60").openConnection();
		assertEquals(200, c.getResponseCode());
	}

	String best(String game) throws Exception {
		// The reply is name~~score pairs, highest first, at most ten of them.
		URL url = new URL("http://127.0.0.1:" + server.port() + "/wapsite/ShowScore.asp?game=" + game + "&series=60&top=10");
		return new String(url.openStream().readAllBytes(), "UTF-8");
	}

	/**
	 * Items that are not StringItems are skipped, and texts are joined with no separator, so line
	 * breaks come from the items themselves.
	 */
	static String text(Form form) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < form.size(); i++)
			if (form.get(i) instanceof StringItem)
				text.append(((StringItem) form.get(i)).getText());
		return text.toString();
	}

	Phone toHallOfFame(Phone phone) {
		// Presses DOWN until the menu's selected index reads 5, then FIRE twice, each press
		// followed by two ticks.
		while (phone.midlet.gameCanvas.selectedItem != 5)
			phone.press(Phone.DOWN);
		return phone.press(Phone.FIRE).press(Phone.FIRE);
	}

	@Test
	public void hallOfFameListsTheServersBestAndFetchesOnEachVisit() throws Exception {
		Phone phone = start();
		submit("BeingSanta", "ANN", 40);
		submit("BeingSanta", "BOB", 90);
		HighScoreForm form = phone.midlet.highScoreForm;
		// One tick shows the waiting text, and ten more give the fetch time to finish.
		toHallOfFame(phone).tick(1);
		assertEquals(12, Phone.screen());
		assertSame(form, phone.display().getCurrent());
		assertTrue(text(form).startsWith("Please wait"));
		phone.tick(10);
		assertEquals("Top 10 scores\n1. BOB - 90\n2. ANN - 40\n", text(form));
		// backCommand is private, so reflection reaches it.
		Field back = HighScoreForm.class.getDeclaredField("backCommand");
		back.setAccessible(true);
		phone.command((Command) back.get(form));
		assertEquals(2, Phone.screen());
		// Leaving the Hall of Fame empties the form.
		assertEquals(0, form.size());

		// CY's 60 ranks between BOB's 90 and ANN's 40, which shows that a second visit fetches
		// again.
		submit("BeingSanta", "CY", 60);
		toHallOfFame(phone).tick(12);
		assertTrue(text(form).contains("2. CY - 60"));
	}

	@Test
	public void hallOfFameReadsATableThatArrivesInParts() throws Exception {
		HttpServer parts = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		parts.createContext("/", exchange -> {
			byte[] body = "ANN~~90~~BOB~~40".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				// The first 6 bytes arrive, then the rest after 300 ms, so the game must keep
				// reading until it has the whole declared length.
				out.write(body, 0, 6);
				out.flush();
				Thread.sleep(300);
				out.write(body, 6, body.length - 6);
			} catch (InterruptedException e) {
			}
		});
		parts.start();
		Phone phone = start();
		// This points the MIDlet at the splitting server rather than ScoreServer.
		phone.midlet.scoreServer = "http://127.0.0.1:" + parts.getAddress().getPort();
		toHallOfFame(phone).tick(12);
		parts.stop(0);
		assertEquals("Top 10 scores\n1. ANN - 90\n2. BOB - 40\n", text(phone.midlet.highScoreForm));
	}

	@Test
	public void hallOfFameWithTheServerDownGoesBackToTheMenu() throws Exception {
		Phone phone = start();
		// With the server stopped, the connection is refused, and the form must fall back to the
		// menu.
		server.stop();
		HighScoreForm form = phone.midlet.highScoreForm;
		toHallOfFame(phone).tick(12).sync();
		assertEquals(2, Phone.screen());
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
		assertEquals(0, form.size());
	}

	// MicroEmulator's getLength hides a refused connection, so the forms that only ask for the
	// length see a failure when the emulated phone has no network.
	@Test
	public void submittedScoreReachesTheServerAndTryAgainSendsAgain() throws Exception {
		Phone phone = start().loseGame().press(Phone.FIRE).press(Phone.FIRE);
		phone.game().score = 70;
		phone.midlet.nameForm.nameField.setString("ZED");
		phone.command(phone.midlet.nameForm.okCommand);
		SubmitScoreForm form = phone.midlet.submitScoreForm;
		assertTrue(text(form).startsWith("Name ZED\nScore 70"));
		Connection.setAllowNetworkConnection(false);
		phone.command(form.okCommand);
		assertTrue(text(form), text(form).startsWith("Connection Failed"));
		phone.command(form.retryCommand);
		// A retry while the network is still off fails the same way.
		assertTrue(text(form), text(form).startsWith("Connection Failed"));
		Connection.setAllowNetworkConnection(true);
		phone.command(form.retryCommand);
		assertEquals(2, Phone.screen());
		assertEquals("ZED~~70", best("BeingSanta"));
	}

	@Test
	public void recommendIsTheNinthItemAndSendsAgainOnTryAgain() throws Exception {
		Phone phone = start();
		phone.press(Phone.UP).press(Phone.FIRE);
		RecommendForm form = phone.midlet.recommendForm;
		assertSame(form, phone.display().getCurrent());
		form.nameField.setString("AL");
		// The letter O in the number makes the form reject it with an Alert, and nothing reaches
		// the server.
		form.phoneField.setString("555O101");
		phone.command(form.okCommand);
		assertTrue(phone.display().getCurrent() instanceof Alert);
		assertNull(server.entries.get("BeingSantaRec"));
		phone.command(Alert.DISMISS_COMMAND);
		assertSame(form, phone.display().getCurrent());
		form.phoneField.setString("5550101");
		form.friendNameField.setString("BO");
		form.friendPhoneField.setString("5550202");
		phone.command(form.okCommand);
		assertEquals(2, Phone.screen());
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
		assertEquals("AL~~5550101", best("BeingSantaRec"));
		// The server stores name, score, friend and friendno, and the form sends the phone number
		// as the score.
		assertArrayEquals(new String[] { "AL", "5550101", "BO", "5550202" }, server.entries.get("BeingSantaRec").get(0));

		phone.press(Phone.FIRE);
		form = phone.midlet.recommendForm;
		form.nameField.setString("EVE");
		Connection.setAllowNetworkConnection(false);
		phone.command(form.okCommand);
		assertTrue(text(form), text(form).startsWith("Connection Failed"));
		Connection.setAllowNetworkConnection(true);
		phone.command(form.tryAgainCommand);
		assertSame(phone.midlet.gameCanvas, phone.display().getCurrent());
		// EVE's score is empty, so number() makes it 0 and the sort puts EVE after AL.
		assertEquals("AL~~5550101~~EVE~~", best("BeingSantaRec"));
	}
}
