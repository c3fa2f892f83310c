package app.sdk.support;

import android.os.Bundle;

import com.anchorfree.sdk.SdkTracker;

import events.EventDispatcher;
import tracking.Tracker;

/**
 * Event handler that hands each bundle, with the stored string, to the SdkTracker's current
 * tracker delegate, or logs and skips when no delegate is set.
 */
public final class TrackingDelegateInserter implements EventDispatcher.Handler {
    public final SdkTracker x;
    public final String y;

    public TrackingDelegateInserter(SdkTracker owner, String str) {
        this.x = owner;
        this.y = str;
    }
    @Override
    public final void handle(Bundle bundle) {
        Tracker.Delegate delegate;
        SdkTracker owner = this.x;
        String str = this.y;
        // Only the read of g is under the owner's lock; track runs outside it, so a slow delegate
        // does not block TaskDispatcher from replacing it.
        synchronized (owner) {
            delegate = owner.g;
        }
        if (delegate != null) {
            SdkTracker.LOG.debug(null, "Has delegate. Insert");
            delegate.track(str, bundle);
            return;
        }
        SdkTracker.LOG.debug(null, "No tracking delegate. Skip");
    }
}
