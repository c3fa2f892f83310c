/*
 * Continuation run after a previous stop task finishes. It picks the controller's next step from
 * the task's outcome, the controller state and the canceled flag. A faulted task is returned as
 * is. Otherwise the handler either stops again, fails with a stop-canceled error, or settles the
 * controller in IDLE.
 */
package app.transport;

import bolts.Continuation;
import bolts.Task;

import callbacks.CompletableCallback;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import errors.VpnError;

import java.util.Objects;


public final class PreviousStopHandler implements Continuation {
    public final VpnController errorResult;
    public final boolean canceled;
    public final String reason;
    public final CompletableCallback callback;
    public final Exception exception;

    public PreviousStopHandler(VpnController errorResult, boolean canceled, String reason, CompletableCallback callback, Exception exception) {
        this.errorResult = errorResult;
        this.canceled = canceled;
        this.reason = reason;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final Object then(Task task) {
        VpnController errorResult = this.errorResult;
        errorResult.logger.debug(null, "Previous stop complete with error: " + task.getError());
        // Only a task without an error reaches this branch; a faulted one skips it and its error
        // passes on unchanged.
        if (!task.isFaulted()) {
            VpnState state = errorResult.stateHolder.getState();
            errorResult.logger.debug(null, "Previous stop completed in state " + state);
            // Start again only when the previous session was paused and the stop was not canceled.
            if (state == VpnState.PAUSED && !this.canceled) {
                ReconnectManager reconnectManager = errorResult.reconnectManager;
                Objects.requireNonNull(reconnectManager);
                reconnectManager.reset(true);
                errorResult.startTask = null;
                // This second stop passes false, so it never asks for reconnect, and its task
                // replaces the previous one as this continuation's result.
                task = errorResult.stop(this.reason, this.callback, this.exception, false);
            } else if (this.canceled) {
                task = Task.forError(VpnError.vpnStopCanceled());
            } else {
                errorResult.startTask = null;
                ReconnectManager reconnectManager = errorResult.reconnectManager;
                Objects.requireNonNull(reconnectManager);
                reconnectManager.cancel();
                // Only this branch ends in IDLE: startTask is cleared and the reconnect manager
                // cancelled before the state change, and the original task is returned.
                errorResult.setState(VpnState.IDLE, false);
            }
        }
        return task;
    }
}
