package com.anchorfree.vpnsdk.vpnservice;

import app.transport.VpnState;

/**
 * The VPN's current state in the service.
 */
public class VpnStateHolder {
    private volatile VpnState state = VpnState.IDLE;

    public VpnState currentState() {
        return state;
    }

    void set(VpnState state) {
        this.state = state;
    }
}
