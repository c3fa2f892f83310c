// Stand-in for Google Mobile Ads, which no registry serves: a cache request by name with its settings; snapshot
// gives the request's parameters at that moment.
package app.ads;

import java.util.HashMap;
import java.util.Map;

public class CacheRequest {
    public final String name;
    public final Settings settings;
    private final Map<String, String> parameters = new HashMap<>();

    public CacheRequest(String name, Settings settings) {
        this.name = name;
        this.settings = settings;
    }

    public Map<String, String> snapshot() {
        return new HashMap<>(parameters);
    }

    public static class Settings {
        public final Object value;

        public Settings(Object value) {
            this.value = value;
        }
    }
}
