package app.transport;

import java.util.Collections;
import java.util.List;

/**
 * A transport's connection as it stands: its state and the servers it is connected to.
 */
public class ConnectionAttempt {
    public final VpnState state;
    public final List<ConnectionInfo> connections;

    public ConnectionAttempt(VpnState state, List<ConnectionInfo> connections) {
        this.state = state;
        // The list is kept as passed, not copied.
        this.connections = connections;
    }

    public static ConnectionAttempt empty() {
        // The empty list is immutable; adding to it throws UnsupportedOperationException.
        return new ConnectionAttempt(VpnState.IDLE, Collections.emptyList());
    }
}
