/*
 * Puts the given connected timestamp under the manual connected-ts key through the prefs editor,
 * calls a on the editor and returns null.
 */
package app.sdk.support;

import java.util.concurrent.Callable;

public final class ConnectedTimestampCallable implements Callable {
    public final com.anchorfree.sdk.SdkConfigStore sdk;
    public final long timestamp;

    public ConnectedTimestampCallable(com.anchorfree.sdk.SdkConfigStore sdk, long timestamp) {
        this.sdk = sdk;
        this.timestamp = timestamp;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.SdkConfigStore config = this.sdk;
        long time = this.timestamp;
        com.anchorfree.sdk.PrefsStoreImpl.EditorImpl editor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) config.prefs.c();
        // The long goes straight into editor.b by put, as a boxed Long, not through a typed editor
        // method like the other savers here.
        editor.b.put("sdk:config:manual:connected-ts", time);
        editor.a();
        return null;
    }
}
