/*
 * Implements VpnStateListener as a fan-out. Each state change or error is first posted to the
 * SdkEventBus as an event object, then wrapped in a task that calls every listener in the list on
 * the given executor. The listeners list is shared with those tasks, which read it only when they
 * run.
 */
package app.notify;

import bolts.Task;

import callbacks.VpnStateListener;

import com.anchorfree.sdk.SdkEventBus;

import core.VpnErrorEvent;
import core.VpnStateEvent;

import errors.VpnError;

import java.util.List;
import java.util.concurrent.Executor;

import app.transport.VpnState;

import logging.Logger;

public class StateNotifier implements VpnStateListener {
    public final List<VpnStateListener> listeners;
    public final SdkEventBus tracker;
    public final Logger logger;
    public final Executor executor;

    @Override
    public void onStateChanged(VpnState newState) {
        // Logging, posting and queuing sit inside one guard, so any failure here is logged and
        // never thrown to the caller. onError has no such guard.
        try {
            this.logger.debug(null, "Vpn state changed to %s", newState);
            tracker.post(new VpnStateEvent(newState));
            Task.call(new StateNotifyTask(this, newState), this.executor);
        } catch (Throwable throwable) {
            this.logger.error(throwable, "");
        }
    }

    @Override
    public void onError(VpnError exception) {
        tracker.post(new VpnErrorEvent(exception));
        Task.call(new ConnectionNotifyTask(this, exception), this.executor);
    }

    public StateNotifier(List<VpnStateListener> listeners2, SdkEventBus tracker2, Logger logger2, Executor executor2) {
        this.listeners = listeners2;
        this.tracker = tracker2;
        this.logger = logger2;
        this.executor = executor2;
    }
}
