// Stand-in for an unidentified library that R8 merged into NetworkFilters and TransportContextLoader: a JSON
// reader of records (an object's string fields) and items (one string value).
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonTransform {
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }

    public static Object parseRecord(JsonReader reader) throws IOException {
        Map<String, String> record = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) record.put(reader.nextName(), reader.nextString());
        reader.endObject();
        return record;
    }

    public static Object parseItem(JsonReader reader) throws IOException {
        return reader.nextString();
    }
}
