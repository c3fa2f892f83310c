package com.anchorfree.sdk;

import bolts.Continuation;
import callbacks.ResultCallback;
import errors.CancelledError;
import errors.VpnError;
import util.Throwables;

/**
 * Hands a task's outcome to a callback (a).
 */
public final class c_2 {

    public static Continuation a(ResultCallback callback) {
        return task -> {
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
}
