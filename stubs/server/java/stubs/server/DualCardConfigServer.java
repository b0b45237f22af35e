package stubs.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the dual card's config server (https://{dev.,uat.,stage.}config-service.example/ and
 * https://config-service.example/), GET /config/combined/{client}-v3_21/android/en/dual. It holds the card
 * selection config of one client, the app's retailer storecard: the one the app bundles (src/main/res/raw/dual.json),
 * for configurations of that version; other clients have none.
 */
class DualCardConfigServer extends StubHandler {

    DualCardConfigServer() {
        super("dev.config-service.example", "uat.config-service.example", "stage.config-service.example",
                "config-service.example");
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.matches("/config/combined/storecard-v3_21/android/en/dual/?")) {
            sendJson(exchange, 200, JsonParser.parseString(
                    new String(projectBytes("src/main/res/raw/dual.json"), StandardCharsets.UTF_8)));
        } else {
            sendJson(exchange, 404, message("no configuration at " + path));
        }
    }
}
