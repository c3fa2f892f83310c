// Stand-in for the VPN vendor's backend, a server that can't be had: the JDK's HttpServer on the
// loopback port of the given URL, with its carriers, countries and traffic limit in
// vpn-backend.json beside this file. Login issues a token for a carrier it knows; traffic is
// counted per token (POST /vpn/traffic, as a tunnel reports it); access is true only for a live
// token under the limit; credentials are given for a free country under the limit and refused
// for a premium one; a carrier's remote config (GET /config) is its entry under "config". There
// are no premium accounts. It answers the connection probe's route (PROBE_PATH).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VpnBackendServer {
    private final int port;
    private final JsonObject data;
    private final Map<String, Long> trafficByToken = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    public static final String PROBE_PATH = "/uploads/2017/02/file_example_JSON_1kb.json";

    public VpnBackendServer(String url) throws IOException {
        port = URI.create(url).getPort();
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/standin/vpn-backend.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public VpnBackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals(PROBE_PATH)) {
            answer(exchange, 200, json("probe", "ok"));
            return;
        }
        Map<String, String> params = params(exchange);
        try {
            if (path.equals("/user/login")) {
                login(exchange, params);
                return;
            }
            if (path.equals("/config")) {
                JsonElement config = data.getAsJsonObject("config").get(String.valueOf(params.get("carrier")));
                if (config == null) {
                    refuse(exchange, 404, "NOT_FOUND");
                } else {
                    answer(exchange, 200, config.getAsJsonObject());
                }
                return;
            }
            String token = params.get("access_token");
            Long used = token == null ? null : trafficByToken.get(token);
            if (used == null) {
                refuse(exchange, 401, "NOT_AUTHORIZED");
                return;
            }
            long limit = data.get("traffic_limit").getAsLong();
            switch (path) {
                case "/user/access":
                    answer(exchange, 200, json("access", used < limit));
                    break;
                case "/user/countries":
                    JsonObject countries = new JsonObject();
                    countries.add("countries", data.get("countries"));
                    answer(exchange, 200, countries);
                    break;
                case "/user/traffic":
                    JsonObject traffic = json("unlimited", false);
                    traffic.addProperty("traffic_used", used);
                    traffic.addProperty("traffic_limit", limit);
                    answer(exchange, 200, traffic);
                    break;
                case "/user/credentials":
                    credentials(exchange, params, token, used, limit);
                    break;
                case "/vpn/traffic":
                    long bytes = Long.parseLong(params.get("bytes"));
                    if (bytes < 0) throw new IllegalArgumentException("traffic only grows");
                    long total = trafficByToken.merge(token, bytes, Long::sum);
                    answer(exchange, 200, json("traffic_used", total));
                    break;
                default:
                    refuse(exchange, 404, "NOT_FOUND");
            }
        } catch (RuntimeException e) {
            refuse(exchange, 400, "INVALID");
        }
    }

    private void login(HttpExchange exchange, Map<String, String> params) throws IOException {
        JsonArray carriers = data.getAsJsonArray("carriers");
        for (int i = 0; i < carriers.size(); i++) {
            if (carriers.get(i).getAsString().equals(params.get("carrier"))) {
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                trafficByToken.put(token, 0L);
                answer(exchange, 200, json("access_token", token));
                return;
            }
        }
        refuse(exchange, 401, "NOT_AUTHORIZED");
    }

    private void credentials(HttpExchange exchange, Map<String, String> params, String token, long used, long limit) throws IOException {
        JsonArray countries = data.getAsJsonArray("countries");
        for (int i = 0; i < countries.size(); i++) {
            JsonObject row = countries.get(i).getAsJsonObject();
            if (!row.getAsJsonObject("country").get("code").getAsString().equals(params.get("country"))) continue;
            if (row.get("premium").getAsBoolean()) {
                refuse(exchange, 403, "NOT_AUTHORIZED");
            } else if (used >= limit) {
                refuse(exchange, 403, "TRAFFIC_EXCEED");
            } else {
                JsonObject credentials = json("username", token);
                credentials.addProperty("password", Long.toHexString(random.nextLong()));
                credentials.add("servers", data.get("servers"));
                answer(exchange, 200, credentials);
            }
            return;
        }
        refuse(exchange, 400, "INVALID_COUNTRY");
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String part : ((query == null ? "" : query) + "&" + form).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void refuse(HttpExchange exchange, int code, String result) throws IOException {
        answer(exchange, code, json("result", result));
    }

    private static JsonObject json(String key, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof Boolean) object.addProperty(key, (Boolean) value);
        else if (value instanceof Number) object.addProperty(key, (Number) value);
        else object.addProperty(key, String.valueOf(value));
        return object;
    }

    private static void answer(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
