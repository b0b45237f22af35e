package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * One stand-in server: the host names it answers for, its answers, and the data it keeps between requests.
 */
abstract class StubHandler {

    private final List<String> hosts;

    StubHandler(String... hosts) {
        this.hosts = Arrays.asList(hosts);
    }

    boolean serves(String host, String path) {
        return hosts.contains(host);
    }

    /**
     * Drops the data earlier callers left behind.
     */
    void reset() {
    }

    abstract void handle(HttpExchange exchange) throws IOException;

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * {"error": text}, the body of a refusal.
     */
    static JsonObject message(String text) {
        JsonObject message = new JsonObject();
        message.addProperty("error", text);
        return message;
    }

    static String host(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
    }

    /**
     * A plain image of one colour (told apart by the name) in the given format (png, gif, jpeg), cards in a card's
     * proportions.
     */
    static byte[] placeholder(String name, String format) throws IOException {
        boolean card = name.contains("card");
        BufferedImage image = new BufferedImage(card ? 340 : 64, card ? 214 : 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.75f).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return readAll(in);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The parameters of a query string or a form body: "a=1&b=x%20y" gives {a=1, b=x y}.
     */
    static Map<String, String> params(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        try {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }

    /**
     * A JSON file among the servers' data (stubs/server/resources on the test class path).
     */
    static JsonObject resource(String name) {
        InputStream in = StubHandler.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing stand-in data " + name);
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A file of the project's own tree (system property stub.servers.root, else the working directory or its
     * parent), such as the config the app bundles.
     */
    static File projectFile(String relative) {
        String root = System.getProperty("stub.servers.root");
        if (root != null) {
            return new File(root, relative);
        }
        File here = new File(relative);
        return here.exists() ? here : new File("..", relative);
    }

    static byte[] projectBytes(String relative) throws IOException {
        return Files.readAllBytes(projectFile(relative).toPath());
    }
}
