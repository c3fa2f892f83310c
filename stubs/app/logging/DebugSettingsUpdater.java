// Stand-in for Google Mobile Ads, which no registry serves: the debug-settings update; it turns the SDK's debug
// logging on.
package app.logging;

import android.content.Context;

import app.ads.AdDebugState;
import app.ads.AsyncResult;

public final class DebugSettingsUpdater {
    public DebugSettingsUpdater(Context context) {
    }

    public AsyncResult update() {
        synchronized (AdDebugState.LOCK) {
            AdDebugState.enabled = true;
        }
        return new AsyncResult(null);
    }
}
