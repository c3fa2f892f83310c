package com.anchorfree.vpnsdk.vpnservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import vpn.network.ActionTask;
import app.transport.ConnectRunnable;
import app.transport.ErrorFlushTask;
import app.transport.StateComparator;
import app.transport.StateParcel;
import app.transport.VpnState;
import callbacks.CompletableCallback;
import errors.VpnError;
import logging.Logger;
import vpn.network.StartArguments;

/**
 * The service's error handler: each error of the session is queued, sent to the clients, and the
 * queue goes to the processors; the default processor pauses a connected VPN and reconnects it for
 * the error that counts most. Pending callbacks then finish with the processors' result.
 */
public class ServiceErrorHandler {
    public static final Logger LOG = new Logger("ErrorHandler");
    public final List<ErrorProcessor> processors = new CopyOnWriteArrayList<>();
    /**
     * A plain list, so every access holds this object's lock: handleError adds and readAll copies
     * under it.
     */
    public final List<VpnError> errors = new ArrayList<>();
    public final List<CompletableCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    private final AFVpnService service;

    public ServiceErrorHandler(AFVpnService service) {
        this.service = service;
        // The reconnect processor is always the first processor.
        processors.add(this::reconnect);
    }

    public void handleError(VpnError error, Object unused) {
        service.logger.error(error, "VPN error in %s", service.stateHolder.getState());
        synchronized (this) {
            errors.add(error);
        }
        // Clients hear each error at once, before any processor runs.
        service.listeners.broadcast(service.callbackRegistry.callbacks, callback -> callback.onError(new StateParcel(error)));
        // Processing goes to the shared executor, so reconnecting never runs on the thread that
        // reported the error.
        AFVpnService.EXECUTOR.execute(new ErrorFlushTask(this));
    }

    /** The errors of the session so far. */
    public synchronized bolts.Task<List<VpnError>> readAll() {
        // A copy, so errors added later never change a list already handed out.
        return bolts.Task.forResult(new ArrayList<>(errors));
    }

    private VpnError reconnect(List<VpnError> errors) {
        List<VpnError> sorted = new ArrayList<>(errors);
        // The sort works on a copy; the list must hold at least one error, or get(0) throws.
        Collections.sort(sorted, new StateComparator(service.controller));
        VpnError error = sorted.get(0);
        StartArguments arguments = service.reconnectManager.startArguments;
        // Only a connected VPN with known start arguments reconnects; otherwise the top error goes
        // back to fail the pending callbacks.
        if (service.stateHolder.getState() != VpnState.CONNECTED || arguments == null) return error;
        // Set before the connect runs, so the pause it causes counts as part of a reconnect.
        service.reconnectManager.active = true;
        new ConnectRunnable(service.controller, new ActionTask(service.reconnectManager, arguments, 0), error.getMessage(), error).run();
        // Null: a reconnect is under way, so the pending callbacks are not failed with this error.
        return null;
    }

    /** Decides what a session's errors mean: the error to fail the pending callbacks with, or null. */
    public interface ErrorProcessor {
        VpnError c(List<VpnError> errors);
    }
}
