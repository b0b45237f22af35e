package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the analytics collector (https://analytics.example, named by the app's ADBMobileConfig.json and by
 * the account center's analyticsConfigUAT/Prod): it takes every hit sent to /b/ss/{report suites}/... and keeps it
 * (path, query and body) so that a test can see what was tracked.
 */
class AnalyticsCollectorServer extends StubHandler {

    private final List<String> hits = new ArrayList<>();

    AnalyticsCollectorServer() {
        super("analytics.example");
    }

    @Override
    synchronized void reset() {
        hits.clear();
    }

    synchronized List<String> hits() {
        return new ArrayList<>(hits);
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/b/ss/")) {
            sendJson(exchange, 404, message("not found: " + path));
            return;
        }
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        synchronized (this) {
            hits.add(path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body));
        }
        send(exchange, 200, "text/plain", new byte[0]);
    }
}
