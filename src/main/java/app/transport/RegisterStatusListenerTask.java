package app.transport;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.e_2;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import core.ListenerRegistry;

/**
 * Registers a state listener and sends it the current state right away.
 */
public final class RegisterStatusListenerTask implements Runnable {
    public final VpnServiceHost service;
    public final e_2 listener;

    public RegisterStatusListenerTask(VpnServiceHost serviceWrapper, e_2 listener) {
        this.service = serviceWrapper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        VpnServiceHost serviceWrapper = this.service;
        e_2 listener = this.listener;
        ListenerRegistry registry = serviceWrapper.service.H;
        registry.stateListeners.register(listener);
        try {
            listener.d0(registry.status.current());
        } catch (RemoteException e) {
            registry.logger.error(e, "");
        }
    }
}
