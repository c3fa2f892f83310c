package app.transport;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

/**
 * Removes a traffic listener from the service's registry.
 */
public final class UnregisterCallbackTask implements Runnable {
    public final VpnServiceHost service;
    public final c_2 callback;

    public UnregisterCallbackTask(VpnServiceHost serviceWrapper, c_2 callback) {
        this.service = serviceWrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnServiceHost serviceWrapper = this.service;
        c_2 callback = this.callback;
        serviceWrapper.service.H.trafficListeners.unregister(callback);
    }
}
