/*
 * Continuation that runs after a previous stop has finished and starts a new VPN connection from
 * the saved arguments. It logs the stop's outcome. If it was asked to move to pause while the
 * reconnect manager is inactive, it cancels the start with vpnConnectCanceled. Otherwise it runs
 * StartVpnTask, chains StartConnectionFunction on success, and ends with SessionEventTask. The
 * stop's own result or error never blocks the start.
 */
package app.transport;

import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;
import tasks.TaskExecutors;

import callbacks.CompletableCallback;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import config.Credentials;

import app.sdk.support.SessionEventTask;

import errors.VpnError;

import java.util.Objects;

import logging.Logger;

public final class StartAfterStopContinuation implements Continuation {
    public final VpnController service;
    public final boolean moveToPause;
    public final CompletableCallback callback;
    public final String domain;
    public final String label;
    public final Credentials config;
    public final Bundle extras;

    @Override
    public final Object then(Task task) {
        VpnController service2 = this.service;
        boolean moveToPause2 = this.moveToPause;
        CompletableCallback callback2 = this.callback;
        String domain2 = this.domain;
        String label2 = this.label;
        Credentials serverConfig = this.config;
        Bundle bundle = this.extras;
        // getResult and getError are null for whichever parts of the outcome the stop did not
        // produce. They are only logged, not checked.
        service2.logger.debug(null, "Last stop complete result: %s error: %s cancelled: %s", task.getResult(), task.getError(), Boolean.valueOf(task.isCancelled()));
        ReconnectManager serviceReconnectManager = service2.reconnectManager;
        Objects.requireNonNull(serviceReconnectManager);
        // True when the reconnect manager is not active, so no reconnect is pending.
        boolean isJustRestart = !serviceReconnectManager.active;
        Logger logger = service2.logger;
        Object[] args = new Object[2];
        args[0] = Boolean.valueOf(moveToPause2);
        args[1] = Boolean.valueOf(isJustRestart);
        logger.debug(null, "Starting from reconnect: %s scheduled: %s", args);
        // Cases: moveToPause false always starts. moveToPause true with an active reconnect
        // manager starts. moveToPause true with an inactive manager cancels.
        if (moveToPause2 && isJustRestart) {
            // The callback is failed directly and the returned task also faults, each with its own
            // vpnConnectCanceled instance.
            callback2.error(VpnError.vpnConnectCanceled());
            return Task.forError(VpnError.vpnConnectCanceled());
        }
        Task result = Task.call(new StartVpnTask(service2, domain2, label2, serverConfig, bundle), service2.executor);
        // Built here, but it runs only if StartVpnTask succeeds. onSuccess skips it on a fault or
        // cancellation and passes that outcome on.
        StartConnectionFunction continuation = new StartConnectionFunction(service2, bundle, domain2, label2, serverConfig, callback2);
        // The start runs on executor C, then its continuation, then a failure reaches the callback
        // through SessionEventTask.
        Task startTask = result.onSuccess(continuation, service2.executor, null).continueWith(new SessionEventTask(callback2, 1), TaskExecutors.IMMEDIATE, null);
        return startTask;
    }

    public StartAfterStopContinuation(VpnController service2, boolean moveToPause2, CompletableCallback callback2, String domain2, String label2, Credentials serverConfig, Bundle bundle) {
        this.service = service2;
        this.moveToPause = moveToPause2;
        this.callback = callback2;
        this.domain = domain2;
        this.label = label2;
        this.config = serverConfig;
        this.extras = bundle;
    }
}
