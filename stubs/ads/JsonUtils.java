// Stand-in for the Google ads SDK's internal JSON helpers: the header writer.
package ads;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** Writes the headers as "headers": [{"name": .., "value": ..}, ..]; none writes nothing. */
    public static void writeHeaders(JsonWriter writer, Map<String, String> headers) throws IOException {
        if (headers == null) return;
        writer.name("headers").beginArray();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            writer.beginObject().name("name").value(header.getKey()).name("value").value(header.getValue()).endObject();
        }
        writer.endArray();
    }
}
