package com.anchorfree.vpnsdk.vpnservice;

import app.transport.VpnState;

/**
 * The VPN service as its clients see it through the binder: its state.
 */
public interface ServiceStateSource {
    /**
     * VpnServiceHost answers this on the calling thread, without going through the service's
     * executor.
     */
    VpnState getState();
}
