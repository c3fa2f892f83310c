/*
 * Runnable that removes a remote traffic listener from the service's registry. It undoes
 * RegisterStateListenerTask, which adds to the same trafficListeners list.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.RemoteTrafficListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

public final class UnregisterCallbackTask implements Runnable {
    public final VpnServiceHost service;
    public final RemoteTrafficListener callback;

    public UnregisterCallbackTask(VpnServiceHost serviceWrapper, RemoteTrafficListener callback) {
        this.service = serviceWrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnServiceHost serviceWrapper = this.service;
        RemoteTrafficListener callback = this.callback;
        serviceWrapper.service.listeners.trafficListeners.unregister(callback);
    }
}
