/*
 * Continuation that, when a task finishes, attaches CompletableCallbackStep for the stored
 * callback to that same task on the VPN control's callbacks executor. It returns null at once,
 * without waiting for that step to run.
 */
package app.sdk.support;

import bolts.Task;
import bolts.Continuation;
import callbacks.CompletableCallback;

public final class RetryScheduler implements Continuation {
    public final com.anchorfree.sdk.SdkVpnControl source;
    public final CompletableCallback dispatcher;

    public RetryScheduler(com.anchorfree.sdk.SdkVpnControl source, CompletableCallback dispatcher) {
        this.source = source;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.sdk.SdkVpnControl sdk = this.source;
        CompletableCallback callback = this.dispatcher;
        task.continueWith(new CompletableCallbackStep(callback), sdk.callbacks, null);
        return null;
    }
}
