// Stand-in for an unidentified event-transport library that R8 merged into BundleSerializer and CursorValueExtractor:
// its bundle stores by name (STORES) and the restorer of a stored bundle.
package bundles;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BundleStore {
    public static final Map<String, BundleStore> STORES = new ConcurrentHashMap<>();

    public interface Restorer {
        void restore(Bundle data);
    }
}
