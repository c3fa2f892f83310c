// Stand-in for the app's ad-settings server, which can't be had: the JDK's HTTP server on the
// loopback port of the given URL (the app's ad_settings_url setting). It serves the files in
// stubs/standin/ads: settings.json (AdManager's settings by field name, the in-house ads under
// "adList" and the more-apps list under "MORE_APP_SPLASH"), vpn.json (the VPN backend's base URL
// and carrier) and the images they name. put changes a setting for the next request.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdSettingsServer {
    private static final Path FILES = Paths.get("stubs/standin/ads");
    private final int port;
    private final JsonObject settings;
    private HttpServer server;

    public AdSettingsServer(String url) throws IOException {
        port = URI.create(url).getPort();
        settings = JsonParser.parseString(new String(Files.readAllBytes(FILES.resolve("settings.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public AdSettingsServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public AdSettingsServer put(String key, Object value) {
        settings.add(key, new Gson().toJsonTree(value));
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        Path file = FILES.resolve(name).normalize();
        byte[] body;
        if (name.equals("settings.json")) {
            body = settings.toString().getBytes(StandardCharsets.UTF_8);
        } else if (file.startsWith(FILES) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png" : "text/html");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
