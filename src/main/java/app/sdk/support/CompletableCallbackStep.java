/*
 * Bolts continuation that ends a chain by reporting its outcome to a CompletableCallback. A fault
 * goes through VpnError.cast, and any other outcome counts as completion.
 */
package app.sdk.support;

import bolts.Continuation;
import bolts.Task;
import callbacks.CompletableCallback;
import errors.VpnError;

/**
 * Hands a task's outcome to a completable callback.
 */
public final class CompletableCallbackStep implements Continuation {
    private final CompletableCallback callback;

    public CompletableCallbackStep(CompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            // A cancelled task gets the connect-canceled error instead of one cast from its error.
            callback.error(task.isCancelled() ? VpnError.vpnConnectCanceled() : VpnError.cast(task.getError()));
        } else {
            callback.complete();
        }
        return null;
    }
}
