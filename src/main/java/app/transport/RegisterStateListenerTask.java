/*
 * Runnable that adds a remote listener to the service's traffic listener list. It then calls the
 * listener at once with the last known transmitted and received byte counts, so the listener
 * starts from current numbers instead of waiting for the next update.
 */
package app.transport;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.RemoteTrafficListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import core.ListenerRegistry;

public final class RegisterStateListenerTask implements Runnable {
    public final VpnServiceHost service;
    public final RemoteTrafficListener callback;

    public RegisterStateListenerTask(VpnServiceHost serviceWrapper, RemoteTrafficListener callback) {
        this.service = serviceWrapper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        VpnServiceHost serviceWrapper = this.service;
        RemoteTrafficListener callback = this.callback;
        ListenerRegistry registry = serviceWrapper.service.listeners;
        registry.trafficListeners.register(callback);
        try {
            TrafficStats trafficStats = registry.status.traffic;
            callback.M(trafficStats.bytesTx, trafficStats.bytesRx);
        } catch (RemoteException e) {
            registry.logger.error(e, "");
        }
    }
}
