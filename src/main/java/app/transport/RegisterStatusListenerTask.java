/*
 * Runnable that registers a remote state listener and immediately calls it with the registry's
 * current status. A new listener therefore learns the present state without waiting for a change.
 */
package app.transport;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.RemoteVpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import core.ListenerRegistry;

public final class RegisterStatusListenerTask implements Runnable {
    public final VpnServiceHost service;
    public final RemoteVpnStateListener listener;

    public RegisterStatusListenerTask(VpnServiceHost serviceWrapper, RemoteVpnStateListener listener) {
        this.service = serviceWrapper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        VpnServiceHost serviceWrapper = this.service;
        RemoteVpnStateListener listener = this.listener;
        ListenerRegistry registry = serviceWrapper.service.listeners;
        registry.stateListeners.register(listener);
        try {
            listener.d0(registry.status.current());
        } catch (RemoteException e) {
            registry.logger.error(e, "");
        }
    }
}
