// Stand-in for the Google ads SDK's internal JSON-writable type, which its request queue in app.sdk.support.JsonRequestQueue implements.
package ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
