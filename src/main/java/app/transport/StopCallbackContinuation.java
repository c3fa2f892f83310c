/*
 * Continuation that turns a stop task's outcome into a call on a CompletableCallback and gives
 * moveToPause as the result of its own task.
 */
package app.transport;

import bolts.Continuation;
import bolts.Task;

import callbacks.CompletableCallback;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import errors.VpnError;

import logging.Logger;

public final class StopCallbackContinuation implements Continuation {
    public final VpnController service;
    public final boolean moveToPause;
    public final CompletableCallback callback;

    @Override
    public final Object then(Task task) {
        VpnController service2 = this.service;
        boolean moveToPause2 = this.moveToPause;
        CompletableCallback callback2 = this.callback;
        Logger logger = service2.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("Callback stop VPN commands sequence error: ");
        sb.append(task.getError());
        sb.append(" cancelled: ");
        sb.append(task.isCancelled());
        sb.append(" moveToPause: ");
        sb.append(moveToPause2);
        logger.debug(null, sb.toString());
        // A fault is checked first, so only a task that is neither faulted nor cancelled completes
        // the callback. A faulted task gives error with its cast error, a cancelled one gives
        // vpnStopCanceled, and a successful one gives complete().
        if (task.isFaulted()) {
            callback2.error(VpnError.cast(task.getError()));
        } else if (!task.isCancelled()) {
            callback2.complete();
        } else {
            callback2.error(VpnError.vpnStopCanceled());
        }
        // Returned in every case, so the next step still gets the pause flag after a failure.
        return Boolean.valueOf(moveToPause2);
    }

    public StopCallbackContinuation(VpnController service2, boolean moveToPause2, CompletableCallback callback2) {
        this.service = service2;
        this.moveToPause = moveToPause2;
        this.callback = callback2;
    }
}
