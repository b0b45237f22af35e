package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Stands in for the app's config server (https://config.example/cardapp/...) and its image server
 * (https://assets.cardapp.example/cardapp/...). It publishes one folder, /cardapp/{platform}/{type}/{folderName}/,
 * named by the config the app bundles (src/main/assets/mla_config.json): the version file mla_version.json, whose
 * versionCode is one above the bundled one so that the app downloads the config, the config itself (the bundled
 * file with that versionCode and every imageCode raised by one, so that the app fetches the images again), and
 * every image the config names (the app's asset of that name, or a plain placeholder PNG).
 */
class AppConfigServer extends StubHandler {

    private static final String CONFIG = "mla_config.json";
    private static final String VERSION = "mla_version.json";
    private static final String CONFIG_HOST = "config.example";

    AppConfigServer() {
        super(CONFIG_HOST, "assets.cardapp.example");
    }

    @Override
    boolean serves(String host, String path) {
        // config.example is also the account center's production config host, under /config/
        return super.serves(host, path) && path.startsWith("/cardapp/");
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        JsonObject config = JsonParser.parseString(
                new String(projectBytes("src/main/assets/" + CONFIG), StandardCharsets.UTF_8)).getAsJsonObject();
        double version = config.get("versionCode").getAsDouble() + 1;
        String folder = "/cardapp/" + config.get("platform").getAsString() + "/" + config.get("type").getAsString()
                + "/" + config.get("folderName").getAsString() + "/";
        String path = exchange.getRequestURI().getPath();
        String file = path.startsWith(folder) ? path.substring(folder.length()) : null;
        boolean configHost = CONFIG_HOST.equals(host(exchange));
        if (file == null || !"GET".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 404, message("not found: " + path));
        } else if (configHost && file.equals(VERSION)) {
            JsonObject versionJson = new JsonObject();
            versionJson.addProperty("versionCode", version);
            // an update is offered where the config forces or offers one for Android; the config holds no session time
            JsonObject features = config.getAsJsonObject("MLACardAppData").getAsJsonObject("Features");
            boolean update = features.get("androidForceAppUpdate").getAsBoolean()
                    || features.get("androidOptionalAppUpdate").getAsBoolean();
            versionJson.addProperty("isAppUpdateEnabled", update ? 1 : 0);
            sendJson(exchange, 200, versionJson);
        } else if (configHost && file.equals(CONFIG)) {
            config.addProperty("versionCode", version);
            reissueImages(config);
            sendJson(exchange, 200, config);
        } else if (!configHost && names(config, file)) {
            send(exchange, 200, "image/png", image(file));
        } else {
            sendJson(exchange, 404, message("not found: " + path));
        }
    }

    /**
     * Raises every imageCode by one: this version issues its images anew, so the app fetches them.
     */
    private static void reissueImages(JsonElement json) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("imageCode") && entry.getValue().isJsonPrimitive()) {
                    entry.setValue(new JsonPrimitive(entry.getValue().getAsInt() + 1));
                } else {
                    reissueImages(entry.getValue());
                }
            }
        } else if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                reissueImages(element);
            }
        }
    }

    /**
     * Whether the config names the file, as an image path such as "images/mla_menu_icon.png".
     */
    private static boolean names(JsonElement json, String file) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                if (names(entry.getValue(), file)) {
                    return true;
                }
            }
        } else if (json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                if (names(element, file)) {
                    return true;
                }
            }
        } else if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            return json.getAsString().equals(file);
        }
        return false;
    }

    private static byte[] image(String file) throws IOException {
        File asset = projectFile("src/main/assets/" + file.substring(file.lastIndexOf('/') + 1));
        return asset.isFile() ? Files.readAllBytes(asset.toPath()) : placeholder(file, "png");
    }
}
