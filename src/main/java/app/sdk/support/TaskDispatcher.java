package app.sdk.support;

import android.content.Context;

import com.anchorfree.sdk.SdkTracker;

import callbacks.CompletableCallback;
import instantiation.ClassFactory;
import instantiation.ClassSpec;
import bolts.Continuation;
import bolts.Task;
import tracking.Tracker;

/**
 * Continuation that, depending on kind, returns a ResultCache's cached entry, installs or clears
 * an SdkTracker's tracker delegate built from a ClassSpec task result, or completes a
 * CompletableCallback. None of these branches checks whether the task failed.
 */
public final class TaskDispatcher implements Continuation {
    public final Object target;
    public final int kind;
    /**
     * kind picks the branch in then and must match the type of object: 0 for ResultCache, 1 for
     * SdkTracker, any other value for CompletableCallback.
     */
    public TaskDispatcher(Object object, int i) {
        this.kind = i;
        this.target = object;
    }
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                // The task is ignored; the entry cached at this moment is returned, which may be
                // null.
                return ((ResultCache) this.target).cached;
            case 1: {
                SdkTracker owner = (SdkTracker) this.target;
                // Locks the tracker so that TrackingDelegateInserter, which reads g under the same
                // lock, never sees a half-done change.
                synchronized (owner) {
                    try {
                        ClassSpec spec = (ClassSpec) task.getResult();
                        // A null spec clears the delegate, so tracking events are skipped
                        // afterwards.
                        if (spec != null) {
                            try {
                                owner.g = (Tracker.Delegate) ClassFactory.INSTANCE.create(spec);
                                SdkTracker.LOG.debug(null, "Created tracker delegate");
                            } catch (Throwable th) {
                                // Falls back to constructing the named class with a Context.
                                owner.g = (Tracker.Delegate) Class.forName(spec.getClassName()).getConstructor(Context.class).newInstance(owner.b);
                                SdkTracker.LOG.debug(null, "Created tracker delegate");
                            }
                        } else {
                            SdkTracker.LOG.debug(null, "Set tracker delegate to null");
                            owner.g = null;
                        }
                    } catch (Throwable th2) {
                        // If both ways of building the delegate fail, g keeps its previous value
                        // and only the error is logged.
                        SdkTracker.LOG.error(null, "Failed to create delegate", th2);
                    }
                }
                return null;
            }
            default: {
                CompletableCallback callback = (CompletableCallback) this.target;
                // The callback completes whatever the task's outcome.
                callback.complete();
                return null;
            }
        }
    }
}
