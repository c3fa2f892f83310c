/*
 * Runnable that asks the host service to connect to a host and virtual location. Any throwable
 * from that call is logged, turned into a VpnError and sent to the remote callback inside a
 * StateParcel.
 */
package app.transport;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import errors.VpnError;

public final class ConnectTask implements Runnable {

    public final String host;
    public final String virtualLocation;
    public final Bundle extras;
    public final com.anchorfree.vpnsdk.vpnservice.VpnServiceHost service;
    public final com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback callback;

    public ConnectTask(com.anchorfree.vpnsdk.vpnservice.VpnServiceHost service, String host, String virtualLocation, Bundle extras, com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback callback) {
        this.service = service;
        this.host = host;
        this.virtualLocation = virtualLocation;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // This check sits outside the try, so a null service ends the task with a
        // NullPointerException and the callback is not told.
        Objects.requireNonNull(service);
        try {
            service.service.onConnect(host, virtualLocation, extras, callback);
        } catch (Throwable e) {
            // Any failure is logged and handed back to the remote callback
            try {
                service.A.error(e, "");
                callback.a4(new StateParcel(VpnError.cast(e)));
            } catch (RemoteException e1) {
                // If the callback cannot be reached, the original connect failure is rethrown, not
                // the remote exception.
                throw new RuntimeException(e);
            }
        }
    }
}
