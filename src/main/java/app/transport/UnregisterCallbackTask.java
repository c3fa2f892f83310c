package app.transport;

import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.g_2;

/**
 * Removes a traffic listener from the service's registry.
 */
public final class UnregisterCallbackTask implements Runnable {
    public final g_2 service;
    public final c_2 callback;

    public UnregisterCallbackTask(g_2 serviceWrapper, c_2 callback) {
        this.service = serviceWrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        g_2 serviceWrapper = this.service;
        c_2 callback = this.callback;
        serviceWrapper.y.H.trafficListeners.unregister(callback);
    }
}
