/*
 * Binds the manager, handler, start arguments, failure reason and attempt number at construction,
 * so the job can be queued and run later without extra context.
 */
package vpn.network;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import java.util.Objects;

import errors.VpnError;

/**
 * Runs one reconnect attempt and counts it on the reconnect manager.
 */
public final class ReconnectJob implements Runnable {
    public final ReconnectManager reconnector;
    public final ConnectionHandler connector;
    public final StartArguments session;
    public final VpnError reason;
    public final int attempt;

    @Override
    public final void run() {
        Objects.requireNonNull(reconnector);
        connector.reconnect(session, reason, attempt);
        synchronized (reconnector) {
            // The counter is incremented after reconnect returns and under the manager's lock, the
            // same lock ServiceTask holds when it increments. If reconnect throws, the attempt is
            // not counted.
            reconnector.attempts = 1 + reconnector.attempts;
        }
    }

    public ReconnectJob(final ReconnectManager reconnector, final ConnectionHandler connector,
                         final StartArguments session, final VpnError reason, int attempt) {
        this.reconnector = reconnector;
        this.connector = connector;
        this.session = session;
        this.reason = reason;
        this.attempt = attempt;
    }
}
