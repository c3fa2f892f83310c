package com.anchorfree.vpnsdk.vpnservice;

import app.transport.VpnState;
import logging.Logger;

/**
 * The VPN controller's state part: e(state, notify) moves the VPN to a state (y) and, when asked,
 * tells the service's state listeners.
 */
public class h_2 {
    public final Logger x = new Logger("VpnController");
    public final VpnStateHolder y = new VpnStateHolder();
    private final AFVpnService service;

    public h_2(AFVpnService service) {
        this.service = service;
    }

    public void e(VpnState state, boolean notify) {
        if (y.currentState() == state) return;
        x.debug(null, "State %s -> %s", y.currentState(), state);
        y.set(state);
        if (notify) service.H.onState(state);
    }
}
