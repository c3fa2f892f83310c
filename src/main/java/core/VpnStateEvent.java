package core;

import app.transport.VpnState;

/**
 * Posted on the SDK's bus when the VPN's state changes.
 */
public class VpnStateEvent {
    public final VpnState state;

    public VpnStateEvent(VpnState state) {
        this.state = state;
    }
}
