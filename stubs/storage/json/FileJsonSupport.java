// Stand-in for Firebase Crashlytics, which no registry serves: its report JSON transform (Decoder reads one value).
package storage.json;

import android.util.JsonReader;

import java.io.IOException;

public final class FileJsonSupport {
    public interface Decoder {
        Object decode(JsonReader reader) throws IOException;
    }
}
