package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the crash-log store (https://crashlogs.example/crashLogs[-Dev]/{logId}.json, written with PUT) and
 * the diagnostic message logs (https://logging.example/message.json and https://messages-db.example/message.json,
 * written with POST): it keeps every JSON document written (method, host, path and body) so that a test can see
 * what was sent, and answers as a JSON store does, with the name of the written entry.
 */
class LogCollectorServer extends StubHandler {

    private final List<String> written = new ArrayList<>();

    LogCollectorServer() {
        super("crashlogs.example", "logging.example", "messages-db.example");
    }

    @Override
    synchronized void reset() {
        written.clear();
    }

    synchronized List<String> written() {
        return new ArrayList<>(written);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (method.equals("GET") || method.equals("HEAD")) {
            // a look whether the store can be reached
            send(exchange, 200, "application/json; charset=utf-8", new byte[0]);
            return;
        }
        if (!(method.equals("PUT") || method.equals("POST")) || !path.endsWith(".json")) {
            sendJson(exchange, 405, message("only PUT or POST of /....json"));
            return;
        }
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        String name;
        synchronized (this) {
            written.add(method + " " + host(exchange) + path + " " + body);
            name = "-L" + written.size();
        }
        send(exchange, 200, "application/json; charset=utf-8",
                ("{\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8));
    }
}
