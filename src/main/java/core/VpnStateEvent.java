package core;

import app.transport.VpnState;
import events.SessionEvent;

/**
 * Posted on the SDK's bus when the VPN's state changes: the session event that the network-list
 * check follows.
 */
public class VpnStateEvent extends SessionEvent {
    /**
     * The state that the VPN moved into.
     */
    public final VpnState state;

    public VpnStateEvent(VpnState state) {
        this.state = state;
    }
}
