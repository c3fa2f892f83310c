package tracking;

import java.util.Map;

/**
 * A tracker's settings. Global holds the values added to every event.
 */
public class TrackerSettings {
    public static class Global {
        private final Map<String, String> values;

        public Global(Map<String, String> values) {
            // The map is stored as given, not copied, so later changes to it show through.
            this.values = values;
        }

        public Map<String, String> getValues() {
            return values;
        }
    }
}
