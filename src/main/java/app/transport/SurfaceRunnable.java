/*
 * Carries one of two deferred actions chosen by type, with two untyped operands cast inside run;
 * any type other than 0 takes the default branch.
 */
package app.transport;

import android.view.Surface;

import com.anchorfree.vpnsdk.vpnservice.RemoteVpnCallback;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

public final class SurfaceRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public SurfaceRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VpnServiceHost vpnServiceHost = (VpnServiceHost) this.first;
                RemoteVpnCallback callback = (RemoteVpnCallback) this.second;
                // Type 0 expects a VpnServiceHost and a RemoteVpnCallback and unregisters that
                // callback from the host service's callback registry.
                vpnServiceHost.service.callbackRegistry.callbacks.unregister(callback);
                return;

            default:
                // The operands must be of these exact types, or run fails with ClassCastException.
                l8.t_2.a_2 dispatcher = (l8.t_2.a_2) this.first;
                Surface surface = (Surface) this.second;
                l8.t_2 listener = dispatcher.b;
                listener.B(surface);
                return;
        }
    }
}
