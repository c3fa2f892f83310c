package app.sdk.support;

import java.util.concurrent.Callable;

import vpn.VpnController;
import vpnstate.VpnState;

/**
 * Callable that passes one state to a controller; ServiceEventListener submits it on an executor.
 */
public final class StateUpdateTask implements Callable {
    public final VpnController service;
    public final VpnState state;

    public StateUpdateTask(VpnController service, VpnState state) {
        this.service = service;
        this.state = state;
    }

    @Override
    public final Object call() {
        this.service.onState(this.state);
        return null;
    }
}
