// Stand-in for an unidentified event-transport library that R8 merged into BundleSerializer and CursorValueExtractor:
// the restorer of a stored bundle.
package bundles;

import android.os.Bundle;

public class BundleStore {
    public interface Restorer {
        void restore(Bundle data);
    }
}
