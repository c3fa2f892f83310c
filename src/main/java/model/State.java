package model;

import app.transport.VpnState;

/**
 * A VPN state seen at a time.
 */
public class State {
    public final VpnState state;
    public final long time;

    public State(VpnState state, long time) {
        this.state = state;
        this.time = time;
    }
}
