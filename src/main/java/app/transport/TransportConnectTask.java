/*
 * Runnable that asks the host service to start a connection to a host and virtual location with
 * the given start options and extras. The result of the connection goes to the transport callback.
 * The remote callback hears only about throwables raised synchronously by the start call, each
 * logged first and sent as a VpnError inside a StateParcel.
 */
package app.transport;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Objects;

import callbacks.CompletableCallback;
import errors.VpnError;
import vpn.StartOptions;

public final class TransportConnectTask implements Runnable {

    public final String host;
    public final String virtualLocation;
    public final StartOptions params;
    public final Bundle extras;
    public final CompletableCallback transportCallback;
    public final com.anchorfree.vpnsdk.vpnservice.VpnServiceHost service;
    public final com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback callback;

    public TransportConnectTask(com.anchorfree.vpnsdk.vpnservice.VpnServiceHost service, String host, String virtualLocation, StartOptions params, Bundle extras,
                         CompletableCallback transportCallback, com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback callback) {
        this.service = service;
        this.host = host;
        this.virtualLocation = virtualLocation;
        this.params = params;
        this.extras = extras;
        this.transportCallback = transportCallback;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Outside the try, so a null service ends the task with a NullPointerException and neither
        // callback is told.
        Objects.requireNonNull(service);
        try {
            // The false flag is always passed; this task has no way to set it.
            service.service.startConnection(host, virtualLocation, false, params, extras, transportCallback);
        } catch (Throwable e) {
            // Any failure is logged and handed back to the remote callback
            try {
                service.A.error(e, "");
                callback.a4(new StateParcel(VpnError.cast(e)));
            } catch (RemoteException e1) {
                // If the remote callback cannot be reached, the original start failure is rethrown
                // and the remote exception is dropped.
                throw new RuntimeException(e);
            }
        }
    }
}
