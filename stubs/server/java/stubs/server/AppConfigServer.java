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
import java.util.Iterator;
import java.util.Map;

/**
 * Stands in for the app's config server (https://config.example/cardapp/...) and its image server
 * (https://assets.cardapp.example/cardapp/...). It publishes one folder, /cardapp/{platform}/{type}/{folderName}/,
 * named by the config the app bundles (src/main/assets/mla_config.json): the version file mla_version.json, whose
 * versionCode is one above the bundled one so that the app downloads the config, the config itself (the bundled
 * file with that versionCode and every imageCode raised by one, so that the app fetches the images again), and
 * every image the config names (the app's asset of that name, or a plain placeholder PNG). A test can have it publish
 * the version after that, which withdraws an image: the items that name it are gone, and so is the image.
 */
class AppConfigServer extends StubHandler {

    private static final String CONFIG = "mla_config.json";
    private static final String VERSION = "mla_version.json";
    private static final String CONFIG_HOST = "config.example";

    /** The image that the next version withdraws (withdraw), or null. */
    private volatile String withdrawn;

    AppConfigServer() {
        super(CONFIG_HOST, "assets.cardapp.example");
    }

    @Override
    void reset() {
        withdrawn = null;
    }

    void withdraw(String image) {
        withdrawn = image;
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
        double version = config.get("versionCode").getAsDouble() + (withdrawn == null ? 1 : 2);
        if (withdrawn != null) {
            drop(config, withdrawn);
        }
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
     * Removes the items (array elements) that name the file.
     */
    private static void drop(JsonElement json, String file) {
        if (json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                drop(entry.getValue(), file);
            }
        } else if (json.isJsonArray()) {
            for (Iterator<JsonElement> elements = json.getAsJsonArray().iterator(); elements.hasNext(); ) {
                JsonElement element = elements.next();
                if (names(element, file)) {
                    elements.remove();
                } else {
                    drop(element, file);
                }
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
