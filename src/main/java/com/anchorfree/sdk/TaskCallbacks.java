/*
 * Bridges bolts tasks and result callbacks in both directions. a turns a finished task into one
 * callback call, and TaskCallback turns callback calls into the completion of its own task.
 */
package com.anchorfree.sdk;

import bolts.Continuation;
import callbacks.ResultCallback;
import errors.CancelledError;
import errors.VpnError;
import util.Throwables;

/**
 * Hands a task's outcome to a callback (a).
 */
public final class TaskCallbacks {

    public static Continuation a(ResultCallback callback) {
        return task -> {
            // Faults are checked first. The error is unwrapped and converted to a VpnError before
            // the callback gets it.
            if (task.isFaulted()) {
                callback.failure(VpnError.unWrap(Throwables.unwrap(task.getError())));
            } else if (task.isCancelled()) {
                callback.failure(new CancelledError());
            } else {
                callback.success(task.getResult());
            }
            return null;
        };
    }

    /** A callback whose outcome is a task (c). */
    public static class TaskCallback<T> implements ResultCallback<T> {
        private final bolts.TaskCompletionSource<T> source = new bolts.TaskCompletionSource<>();

        @Override
        public void success(T result) {
            // trySetResult and trySetError let only the first outcome count. Later calls return
            // false instead of throwing.
            source.trySetResult(result);
        }

        @Override
        public void failure(VpnError error) {
            source.trySetError(error);
        }

        public bolts.Task<T> c() {
            return source.getTask();
        }
    }

    /** The same, whose task is b(). */
    public static class b_2<T> extends TaskCallback<T> {
        /**
         * b returns the same task as c.
         */
        public bolts.Task<T> b() {
            return c();
        }
    }
}
