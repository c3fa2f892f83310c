package app.transport;

import bolts.Continuation;
import bolts.Task;

import callbacks.ResultCallback;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.ErrorResult;

import errors.VpnError;

import java.util.Objects;

import text.StringBuilders;

/**
 * Continuation run after a previous stop finishes; it decides whether to start again, report
 * cancellation, or settle in idle.
 */
public final class PreviousStopHandler implements Continuation {
    public final ErrorResult errorResult;
    public final boolean canceled;
    public final String reason;
    public final ResultCallback callback;
    public final Exception exception;

    public PreviousStopHandler(ErrorResult errorResult, boolean canceled, String reason, ResultCallback callback, Exception exception) {
        this.errorResult = errorResult;
        this.canceled = canceled;
        this.reason = reason;
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public final Object then(Task task) {
        ErrorResult errorResult = this.errorResult;
        errorResult.logger.debug(null, StringBuilders.of("Previous stop complete with error: ").append(task.getError()).toString());
        // A faulted stop task is returned unchanged, so its error reaches the caller and no state
        // change happens.
        if (!task.isFaulted()) {
            VpnState state = errorResult.stateHolder.getState();
            errorResult.logger.debug(null, "Previous stop completed in state " + state);
            // Start again only when the previous session was paused and the stop was not canceled.
            if (state == VpnState.PAUSED && !this.canceled) {
                ReconnectManager reconnectManager = errorResult.reconnectManager;
                Objects.requireNonNull(reconnectManager);
                // Reset happens before the new start so the restarted session begins with fresh
                // reconnect state.
                reconnectManager.reset(true);
                errorResult.pendingStart = null;
                task = errorResult.startVpn(this.reason, this.callback, this.exception, false);
            } else if (this.canceled) {
                // Cancellation wins over any state, so a canceled stop never restarts or changes
                // state here.
                task = Task.forError(VpnError.vpnStopCanceled());
            } else {
                // Clearing the pending start before going idle keeps a queued start from firing
                // after this stop.
                errorResult.pendingStart = null;
                ReconnectManager reconnectManager = errorResult.reconnectManager;
                Objects.requireNonNull(reconnectManager);
                reconnectManager.cancel();
                errorResult.changeState(VpnState.IDLE, false);
            }
        }
        return task;
    }
}
