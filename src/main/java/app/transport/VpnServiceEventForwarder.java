/*
 * NetworkChangeCallback that passes each network change to the service by queuing a ServiceTask on
 * the static AFVpnService.EXECUTOR. The callback returns without running the service's handling
 * itself.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import connectivity.NetworkChangeCallback;
import connectivity.NetworkState;

import java.util.Objects;

import vpn.network.ServiceTask;

public final class VpnServiceEventForwarder implements NetworkChangeCallback {
    public final AFVpnService service;

    @Override
    public final void onNetworkChange(NetworkState event) {
        AFVpnService service2 = this.service;
        // A null service throws NullPointerException here, before anything is queued.
        Objects.requireNonNull(service2);
        AFVpnService.EXECUTOR.execute(new ServiceTask(service2, event, 1));
    }

    public VpnServiceEventForwarder(AFVpnService service2) {
        this.service = service2;
    }
}
