// Stand-in for a library that R8 merged into MultiCallbackAdapter and that no registry serves:
// a request being built, with the owner's pair.
package dispatch;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
    public static class Builder {
        private final Map<String, String> pairs = new LinkedHashMap<>();

        public Builder setPair(String key, String value) {
            pairs.put(key, value);
            return this;
        }
    }
}
