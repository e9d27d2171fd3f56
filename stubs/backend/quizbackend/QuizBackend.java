// Stand-in for the quiz backend, a PHP service that can't be had here. A small HTTPS server on
// 127.0.0.1:443 that answers the app's requests under /videostatus/ from a JSON data file read at
// start (quizdata.json beside it, or the file named on the command line). Hosts quizapp.example
// and gkquiz.example are pointed at this machine by a hosts file; its key is target/backend.p12,
// made by build-android.sh.
package quizbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class QuizBackend {
    public static final String DEFAULT_DATA = "stubs/backend/quizdata.json";
    private static final String[] QUESTION_FIELDS =
            {"question", "option1", "option2", "option3", "option4", "correct_ans", "note"};

    private final JsonObject data;

    private QuizBackend(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : DEFAULT_DATA);
        System.out.println("Quiz backend listening on https://127.0.0.1:443/videostatus/");
    }

    /**
     * Starts the server on 127.0.0.1:443 with the questions of dataFile; stop it with stop(0).
     */
    public static HttpsServer start(String dataFile) throws Exception {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream("target/backend.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/videostatus/", new QuizBackend(data)::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/videostatus/".length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonElement answer;
        switch (path) {
            case "json/quizapp.json":
                answer = data.get("config");
                break;
            case "getquizcategory.php":
                answer = data.get("categories");
                break;
            case "getquiz.php":
                answer = select("questions", "cat_id", value -> value.equals(query.get("cat_id")));
                break;
            case "searchquiz.php":
                String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                answer = select("questions", "question", value -> value.toLowerCase(Locale.ROOT).contains(q));
                break;
            case "updatequiz.php":
                answer = update(query);
                break;
            case "gettestseries.php":
                answer = data.get("tests");
                break;
            case "gettestquestions.php":
                answer = select("test_questions", "test_id", value -> value.equals(query.get("test_id")));
                break;
            default:
                answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The items of a list whose field key passes the test.
     */
    private JsonArray select(String list, String key, Predicate<String> test) {
        JsonArray result = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (test.test(item.getAsJsonObject().get(key).getAsString())) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Changes the fields given of the question with that id, as updatequiz.php does.
     */
    private JsonObject update(Map<String, String> query) {
        JsonObject message = new JsonObject();
        message.addProperty("message", "Question not found");
        for (JsonElement item : data.getAsJsonArray("questions")) {
            JsonObject question = item.getAsJsonObject();
            if (question.get("id").getAsString().equals(query.get("id"))) {
                for (String field : QUESTION_FIELDS) {
                    if (query.containsKey(field)) {
                        question.addProperty(field, query.get(field));
                    }
                }
                message.addProperty("message", "Question updated");
            }
        }
        return message;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
