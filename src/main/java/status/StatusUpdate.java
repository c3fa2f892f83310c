/*
 * Wraps a single final VpnState, set once by the constructor.
 */
package status;

import app.transport.VpnState;

/**
 * A transport's new state.
 */
public class StatusUpdate {
    public final VpnState state;

    public StatusUpdate(VpnState state) {
        this.state = state;
    }
}
