/*
 * Wraps a JSON object and reads its "services" array as a list of strings.
 */
package app.sdk.support;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import logging.Logger;

public class FireshieldConfigProvider {
    public static final Logger LOG = new Logger("FireshieldConfigProvider");

    public static class ServicesConfig {
        public final JSONObject json;

        public ServicesConfig(JSONObject json) {
            this.json = json;
        }

        public List<String> getServices() {
            LinkedList<String> services = new LinkedList<>();
            JSONArray array = this.json.optJSONArray("services");
            int i = 0;

            // A missing or non-array "services" key leaves array null, so the result is an empty
            // list. Each element is read with optString, which turns non-string values into text;
            // for example, [1, "a"] gives ["1", "a"].
            while (array != null && i < array.length()) {
                services.add(array.optString(i));
                ++i;
            }

            return services;
        }
    }
}
