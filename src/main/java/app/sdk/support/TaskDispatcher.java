package app.sdk.support;

import android.content.Context;

import com.anchorfree.sdk.e0_2;
import com.anchorfree.sdk.k0_2;

import callbacks.CompletableCallback;
import instantiation.ClassFactory;
import instantiation.ClassSpec;
import logging.Logger;
import bolts.Continuation;
import bolts.Task;
import tracking.Tracker;

public final class TaskDispatcher implements Continuation {
    public final Object target;
    public final int kind;
    /**
     * kind picks the branch in then and must match the type of object: 0 for ResultCache, 1 for
     * e0_2, any other value for CompletableCallback.
     */
    public TaskDispatcher(Object object, int i) {
        this.kind = i;
        this.target = object;
    }
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return ((ResultCache) this.target).cached;
            case 1: {
                e0_2 owner = (e0_2) this.target;
                Logger logger = e0_2.h;
                // Locks the owner so readers that also synchronize on it never see a delegate
                // half-replaced.
                synchronized (owner) {
                    try {
                        ClassSpec spec = (ClassSpec) task.getResult();
                        if (spec != null) {
                            try {
                                // If the factory fails, the fallback expects a public constructor
                                // taking a Context.
                                owner.g = (Tracker.Delegate) ClassFactory.INSTANCE.create(spec);
                                e0_2.h.debug(null, "Created tracker delegate");
                            } catch (Throwable th) {
                                // Falls back to constructing the named class with a Context.
                                owner.g = (Tracker.Delegate) Class.forName(spec.getClassName()).getConstructor(Context.class).newInstance(owner.b);
                                e0_2.h.debug(null, "Created tracker delegate");
                            }
                        } else {
                            e0_2.h.debug(null, "Set tracker delegate to null");
                            // A null spec clears the delegate, which turns tracking off.
                            owner.g = null;
                        }
                    } catch (Throwable th2) {
                        e0_2.h.error(null, "Failed to create delegate", th2);
                    }
                }
                return null;
            }
            default: {
                CompletableCallback callback = (CompletableCallback) this.target;
                Logger logger = k0_2.i;
                callback.complete();
                return null;
            }
        }
    }
}
