/*
 * Stand-in for the quiz server (quiz_services/GK_QUIZ/getquestions.php), which can't be had here.
 * It answers the app's JSON POSTs on 127.0.0.1 from the questions in questions.tsv beside it, one a
 * line: question, the right option's number (1 to 4), then the four options; a line's id is its
 * number, from 1. Run it alone with the port as its one argument.
 */
package quizserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizServer {

	private final List<String[]> questions = new ArrayList<String[]>();
	private final HttpServer server;

	public QuizServer(int port) throws IOException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				QuizServer.class.getResourceAsStream("questions.tsv"), StandardCharsets.UTF_8))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				questions.add(line.split("\t"));
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/quiz_services/GK_QUIZ/getquestions.php", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] reply;
		int code = 200;
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reply = answer(new JSONObject(body)).getBytes(StandardCharsets.UTF_8);
		} catch (JSONException e) {
			code = 400;
			reply = e.getMessage().getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private String answer(JSONObject request) throws JSONException {
		if (request.optBoolean("get_count")) {
			return new JSONArray().put(new JSONObject().put("status", true)
					.put("count", questions.size())).toString();
		}
		JSONArray ids = request.getJSONArray("req_ques");
		JSONArray result = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			int id = ids.getInt(i);
			if (id >= 1 && id <= questions.size()) {
				String[] q = questions.get(id - 1);
				result.put(new JSONObject().put("id", id).put("question", q[0])
						.put("answer", Integer.parseInt(q[1])).put("option1", q[2])
						.put("option2", q[3]).put("option3", q[4]).put("option4", q[5]));
			}
		}
		return new JSONObject().put("status", result.length() > 0).put("result", result).toString();
	}

	public static void main(String[] args) throws IOException {
		QuizServer server = new QuizServer(Integer.parseInt(args[0]));
		System.out.println("Quiz server on http://127.0.0.1:" + server.getPort());
	}
}
