/*
 * Second step of stopping the VPN, run after the task that read the current VpnState; it chooses
 * how to tear down. A cancellation or failure of that task is passed on unchanged. Otherwise it
 * stops the monitor, marks the state as disconnecting or paused, and picks one of three chains: a
 * stop during permissions, a stop after sending the connection-end report, or a stop with no
 * report. The chosen chain is the returned task.
 */
package app.transport;

import bolts.Continuation;
import bolts.Task;
import tasks.TaskExecutors;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import app.sdk.support.CredentialsFetcher;

import java.util.Objects;

import reporting.ConnectionEndTask;
import events.ConnectionEventReporter;
import reporting.TunnelInfo;

import session.VpnStateHolder;

import logging.Logger;

public final class StopAfterStateContinuation implements Continuation {
    public final VpnController service;
    public final boolean moveToPause;
    public final Exception cause;
    /**
     * Its result is read without waiting, so this task should already be finished. A null tunnel
     * info skips the report.
     */
    public final Task stateTask;
    public final boolean disconnectRequired;
    public final String reason;

    @Override
    public final Object then(Task task) {
        Task n;
        VpnController service2 = this.service;
        boolean moveToPause2 = this.moveToPause;
        Exception cause2 = this.cause;
        Task stateTask2 = this.stateTask;
        boolean disconnectRequired2 = this.disconnectRequired;
        String reason2 = this.reason;
        service2.logger.debug(null, "stop step after getting state");
        if (task.isCancelled()) {
            return Task.cancelled();
        }
        if (task.isFaulted()) {
            return Task.forError(task.getError());
        }
        VpnState lastState = (VpnState) task.getResult();
        Objects.requireNonNull(lastState);
        service2.reporting.monitor.stop();
        // Pausing writes PAUSED directly under the holder's lock instead of calling setState,
        // which only the disconnect path uses here.
        if (!moveToPause2) {
            service2.setState(VpnState.DISCONNECTING, true);
        } else {
            VpnStateHolder stateHolder = service2.stateHolder;
            synchronized (stateHolder) {
                stateHolder.state = VpnState.PAUSED;
            }
        }
        service2.logger.debug(null, "Stop vpn called in service on state " + lastState + " exception " + cause2);
        TunnelInfo tunnelInfo = (TunnelInfo) stateTask2.getResult();
        Logger logger = service2.logger;
        logger.debug(null, "stopVpnBaseOnCurrentState(" + lastState + ", " + reason2 + ", " + service2.executor + ")");
        // Checked first, so in CONNECTING_PERMISSIONS the disconnectRequired flag is ignored and
        // no report is sent.
        if (VpnState.CONNECTING_PERMISSIONS.equals(lastState)) {
            n = Task.forResult((Object) null).continueWith(new StopPermissionFunction(service2, moveToPause2), TaskExecutors.IMMEDIATE, null);
        } else if (disconnectRequired2) {
            Task reportTask;
            // Without tunnel info there is nothing to report, so the chain starts from an already
            // completed task.
            if (tunnelInfo != null) {
                ConnectionEventReporter reporter = service2.reporting.reporter;
                SessionInfo sessionInfo = service2.reporting.session.info;
                // The end event is sent on the reporter's executor, and CredentialsFetcher runs
                // only if that succeeds. StopVpnFunction follows either way, because
                // continueWithTask always runs.
                reportTask = Task.call(new ConnectionEndTask(reporter, tunnelInfo, sessionInfo, cause2, reason2), reporter.executor)
                        .onSuccessTask(new CredentialsFetcher(reporter, cause2, 1), reporter.executor, null);
            } else {
                reportTask = Task.forResult((Object) null);
            }
            n = reportTask.continueWithTask(new StopVpnFunction(service2, moveToPause2), TaskExecutors.IMMEDIATE, null);
        } else {
            // Starts from a faulted task, so in this case StopVpnFunction always sees a failed
            // predecessor rather than a successful one.
            n = Task.forError(new RuntimeException()).continueWithTask(new StopVpnFunction(service2, moveToPause2), TaskExecutors.IMMEDIATE, null);
        }
        return n;
    }

    public StopAfterStateContinuation(VpnController service2, boolean moveToPause2, Exception cause2, Task stateTask2, boolean disconnectRequired2, String reason2) {
        this.service = service2;
        this.moveToPause = moveToPause2;
        this.cause = cause2;
        this.stateTask = stateTask2;
        this.disconnectRequired = disconnectRequired2;
        this.reason = reason2;
    }
}
