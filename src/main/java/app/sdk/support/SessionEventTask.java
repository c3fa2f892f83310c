package app.sdk.support;

import com.anchorfree.sdk.SessionConfig;

import java.util.Objects;

/**
 * Kind 0 reloads session config after a network change; any other kind forwards failures to a
 * callback.
 */
public final class SessionEventTask implements c3.i_2 {
    public final int kind;
    public final Object target;

    public SessionEventTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object a(c3.k_2 networkInfo) {
        switch (kind) {
            case 0:
                ConnectionStateListener state = (ConnectionStateListener) target;
                Objects.requireNonNull(state);
                SessionConfig session = (SessionConfig) networkInfo.l();
                // A null config is skipped without error.
                if (session != null) {
                    session.updateReason("a_network");
                    state.controller.b.a(session, callbacks.CompletableCallback.EMPTY);
                }
                return null;
            default:
                callbacks.CompletableCallback callback = (callbacks.CompletableCallback) target;
                // Only faulted tasks reach the callback; successes and cancellations are ignored.
                if (networkInfo.o()) {
                    callback.error(errors.VpnError.cast(networkInfo.k()));
                }
                return null;
        }
    }
}
