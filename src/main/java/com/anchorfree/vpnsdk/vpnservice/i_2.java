package com.anchorfree.vpnsdk.vpnservice;

import app.transport.VpnState;
import errors.VpnError;
import vpn.network.StartArguments;

/**
 * The service's error handler: an error while connected pauses the VPN and asks the reconnect
 * manager to connect again, with the error's reason; other errors are logged.
 */
public class i_2 {
    private final AFVpnService service;

    public i_2(AFVpnService service) {
        this.service = service;
    }

    public void handleError(VpnError error, Object unused) {
        service.logger.error(error, "VPN error in %s", service.stateHolder.currentState());
        StartArguments arguments = service.reconnectManager.startArguments;
        if (service.stateHolder.currentState() != VpnState.CONNECTED || arguments == null) return;
        service.Q.e(VpnState.PAUSED, true);
        service.reconnectManager.reconnectNow(arguments, error.getMessage());
    }
}
