/*
 * Kind-switched continuation. Kind 0 restarts the VPN with the session config from the finished
 * task, tags the reason "a_network", and does nothing if the config is null. Other kinds report a
 * faulted task's error to a CompletableCallback and do nothing on success.
 */
package app.sdk.support;

import bolts.Task;
import bolts.Continuation;

import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

public final class SessionEventTask implements Continuation {
    public final int kind;
    public final Object target;

    public SessionEventTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object then(Task networkInfo) {
        switch (kind) {
            case 0:
                ConnectionStateListener state = (ConnectionStateListener) target;
                Objects.requireNonNull(state);
                SessionConfig session = (SessionConfig) networkInfo.getResult();
                if (session != null) {
                    session.updateReason("a_network");
                    state.controller.b.start(session, callbacks.CompletableCallback.EMPTY);
                }
                return null;
            default:
                callbacks.CompletableCallback callback = (callbacks.CompletableCallback) target;
                // Only faults are reported. A cancelled task has no error, so it is not reported.
                if (networkInfo.isFaulted()) {
                    callback.error(errors.VpnError.cast(networkInfo.getError()));
                }
                return null;
        }
    }
}
