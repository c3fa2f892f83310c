// Stand-in for Firebase Crashlytics, which no registry serves: its report JSON transform (Decoder reads one value,
// defaultConfig the decoding options).
package storage.json;

import android.util.JsonReader;

import java.io.IOException;

import config.DecoderConfig;

public final class FileJsonSupport {
    public static final DecoderConfig defaultConfig = new DecoderConfig();

    public interface Decoder {
        Object decode(JsonReader reader) throws IOException;
    }
}
