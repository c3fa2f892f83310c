/*
 * Runnable whose job is chosen by kind. Kind 0 unregisters a remote state listener from the
 * service's registry, and any other value pushes a ContentState into the holder of a ContentHolder
 * entry. Target and payload are cast to match the kind, so passing a pair that does not match the
 * kind throws ClassCastException when the task runs.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.RemoteVpnStateListener;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import content.ContentHolder;
import states.ContentState;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                VpnServiceHost serviceWrapper = (VpnServiceHost) this.target;
                RemoteVpnStateListener listener = (RemoteVpnStateListener) this.payload;
                serviceWrapper.service.listeners.stateListeners.unregister(listener);
                return;
            }
            default: {
                ContentHolder.Entry entry = (ContentHolder.Entry) this.target;
                ContentState state = (ContentState) this.payload;
                ContentHolder contentHolder = entry.holder;
                contentHolder.update(state);
                return;
            }
        }
    }
}
