/*
 * Each request rebuilds the configuration from the resource without its _about entry and overlays
 * the setValue values, putting a key into Content or Style where it appears and otherwise into
 * Functional. Image and page requests succeed only when some configuration value ends with the
 * requested name or path. reset clears overrides and the down flag.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the account center's config server (https://config-uat.example/ in QA, config-test2, config-dev and
 * config.example in the other environments): GET /config/combined/{client}-v3_21/android/en/ answers the combined
 * configuration (account-center-config.json: the Content, Style and Functional string maps), and the images
 * (/images/..., plain placeholders) and pages (/content/...) that configuration names. While it is down it answers
 * 503 to everything, as an unreachable config service would fail.
 */
class AccountCenterConfigServer extends StubHandler {

    private volatile boolean down;
    /** Values a test set in place of the served ones (setValue). */
    private final Map<String, String> values = new ConcurrentHashMap<>();

    AccountCenterConfigServer() {
        super("config-uat.example", "config-test2.example", "config-dev.example", "config.example");
    }

    @Override
    void reset() {
        down = false;
        values.clear();
    }

    void setValue(String key, String value) {
        values.put(key, value);
    }

    void setDown(boolean down) {
        this.down = down;
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        if (down) {
            sendJson(exchange, 503, message("service unavailable"));
            return;
        }
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject config = config();
        for (Map.Entry<String, String> value : values.entrySet()) {
            String section = config.getAsJsonObject("Content").has(value.getKey()) ? "Content"
                    : config.getAsJsonObject("Style").has(value.getKey()) ? "Style" : "Functional";
            config.getAsJsonObject(section).addProperty(value.getKey(), value.getValue());
        }
        if (!"GET".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, message("only GET"));
        } else if (path.matches("/config/combined/[^/]+-v3_21/android/en/?")) {
            sendJson(exchange, 200, config);
        } else if (path.startsWith("/images/") && names(config, name)) {
            send(exchange, 200, "image/" + type(name), placeholder(name, type(name)));
        } else if (path.startsWith("/content/") && names(config, path) && page(name) != null) {
            send(exchange, 200, "text/html; charset=utf-8", page(name));
        } else {
            sendJson(exchange, 404, message("not found: " + path));
        }
    }

    private static JsonObject config() {
        JsonObject config = resource("/stubs/server/account-center-config.json");
        config.remove("_about");
        return config;
    }

    /**
     * Whether some value of the configuration ends with the file name or path.
     */
    private static boolean names(JsonObject config, String file) {
        for (Map.Entry<String, JsonElement> section : config.entrySet()) {
            for (Map.Entry<String, JsonElement> entry : section.getValue().getAsJsonObject().entrySet()) {
                if (!file.isEmpty() && entry.getValue().getAsString().endsWith(file)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String type(String name) {
        return name.endsWith(".gif") ? "gif" : name.endsWith(".jpg") ? "jpeg" : "png";
    }

    private static byte[] page(String name) throws IOException {
        try (InputStream in = AccountCenterConfigServer.class.getResourceAsStream("/stubs/server/content/" + name)) {
            return in == null ? null : readAll(in);
        }
    }
}
