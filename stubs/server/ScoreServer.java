/*
 * Stand-in for the game's score server, which is not rebuilt: a small HTTP server on this machine
 * that keeps submitted entries in memory, per game, and answers the best of them in the format the
 * game's Hall of Fame reads. Start: java stubs/server/ScoreServer.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	final Map<String, List<String[]>> entries = new HashMap<>();
	private final HttpServer server;

	public ScoreServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wapsite/SubmitScore.asp", this::submit);
		server.createContext("/wapsite/ShowScore.asp", this::show);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** game=G&name=N&score=S, and a recommendation's friend=F&friendno=P: stores the entry for game G. */
	private synchronized void submit(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		String game = query.get("game"), name = query.get("name"), score = query.get("score");
		if (game == null || name == null || score == null) {
			answer(exchange, 400, "missing game, name or score");
			return;
		}
		entries.computeIfAbsent(game, g -> new ArrayList<>()).add(new String[] { name, score, query.get("friend"), query.get("friendno") });
		answer(exchange, 200, "OK");
	}

	/** game=G&top=T: the best T entries of G, highest first, as name~~score~~name~~score. */
	private synchronized void show(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange);
		List<String[]> best = new ArrayList<>(entries.getOrDefault(query.get("game"), new ArrayList<>()));
		best.sort((a, b) -> Long.compare(number(b[1]), number(a[1])));
		int top = (int) Math.min(best.size(), number(query.getOrDefault("top", "10")));
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < top; i++)
			body.append(i == 0 ? "" : "~~").append(best.get(i)[0]).append("~~").append(best.get(i)[1]);
		answer(exchange, 200, body.toString());
	}

	private static long number(String text) {
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Map<String, String> query(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int equals = pair.indexOf('=');
			if (equals > 0)
				query.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
		}
		return query;
	}

	private static void answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		ScoreServer server = new ScoreServer(Integer.parseInt(args[0]));
		System.out.println("score server on http://127.0.0.1:" + server.port());
	}
}
