package tracking;

import android.os.Bundle;

/**
 * Tracks named events with their parameters; a Delegate is where they end up.
 */
public interface Tracker {
    void track(String event, Bundle params);

    /**
     * A Delegate has the same signature, so a Tracker can forward each call unchanged.
     */
    interface Delegate {
        void track(String event, Bundle params);
    }
}
