/*
 * Runnable that stops the VPN through the service's controller with a reason, converted to a
 * VpnError by VpnError.fromReason. Any Throwable from that is logged. If a remote listener was
 * given, the failure is also reported to it as a StateParcel built from VpnError.cast.
 */
package app.transport;

import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.RemoteCompletableCallback;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import callbacks.CompletableCallback;
import errors.VpnError;

public final class StopVpnTask implements Runnable {
    public final VpnServiceHost service;
    public final String reason;
    public final CompletableCallback callback;
    public final RemoteCompletableCallback listener;

    public StopVpnTask(VpnServiceHost serviceWrapper, String reason, CompletableCallback transportCallbackListener, RemoteCompletableCallback listener) {
        this.service = serviceWrapper;
        this.reason = reason;
        this.callback = transportCallbackListener;
        this.listener = listener;
    }

    @Override
    public final void run() {
        VpnServiceHost serviceWrapper = this.service;
        String reason = this.reason;
        CompletableCallback transportCallbackListener = this.callback;
        RemoteCompletableCallback listener = this.listener;
        try {
            AFVpnService afVpnService = serviceWrapper.service;
            VpnError fromReason = VpnError.fromReason(reason);
            afVpnService.controller.stop(reason, transportCallbackListener, fromReason, false);
        } catch (Throwable e) {
            try {
                serviceWrapper.A.error(e, "");
                // With a null listener the failure is only logged.
                if (listener != null) {
                    listener.a4(new StateParcel(VpnError.cast(e)));
                }
            } catch (RemoteException e2) {
                // If reporting to the remote listener fails, the original error is rethrown
                // wrapped in a RuntimeException, not the RemoteException.
                throw new RuntimeException(e);
            }
        }
    }
}
