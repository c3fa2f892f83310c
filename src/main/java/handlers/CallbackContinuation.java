package handlers;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.transport.VpnState;
import bolts.Continuation;
import bolts.Task;
import callbacks.CompletableCallback;
import errors.VpnError;

/**
 * Ends the start: a connected tunnel is CONNECTED, the callback completes and the connection is
 * tested; a failed start goes back to IDLE (a cancelled one is left to the stop that cancelled it)
 * and the callback fails.
 */
public final class CallbackContinuation implements Continuation {
    private final VpnController service;
    private final CompletableCallback callback;

    public CallbackContinuation(VpnController service, CompletableCallback callback, int unused) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        if (task.isFaulted() || task.isCancelled()) {
            // A cancelled bolts task carries no error, so a cancel is reported as
            // vpnConnectCanceled instead.
            VpnError error = task.isCancelled() ? VpnError.vpnConnectCanceled() : VpnError.cast(task.getError());
            service.listener = null;
            // A cancelled start is left to the stop that cancelled it, so only a fault disconnects
            // the transport and returns to IDLE.
            if (!task.isCancelled()) {
                service.transport.disconnect();
                service.setState(VpnState.IDLE, true);
            }
            callback.error(error);
        } else {
            service.listener = null;
            service.reporting.monitor.start();
            service.setState(VpnState.CONNECTED, true);
            callback.complete();
            service.testConnection();
        }
        return null;
    }
}
