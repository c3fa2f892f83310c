/*
 * Decorator for EventDispatcher. Each method wraps its arguments, together with this dispatcher,
 * in a Runnable, hands it to the executor and returns at once. For state changes,
 * ForwardingDispatchTask later calls the delegate's dispatchStateChange.
 */
package app.transport;

import config.ConfigCallback;

import dispatch.EventDispatcher;

import java.util.concurrent.Executor;

import observers.StatusObserver;

import reporting.EventTask;

import service.TransportEvent;

import status.StatusUpdate;

import util.CallbackTask;

public class AsyncEventDispatcher implements EventDispatcher {
    /**
     * Receives the forwarded calls; the queued tasks read it through this field.
     */
    public final EventDispatcher delegate;
    public final Executor executor;

    @Override
    public void dispatchCallback(ConfigCallback callback) {
        this.executor.execute(new CallbackTask(this, callback, 2));
    }

    @Override
    public void dispatchEvent(TransportEvent event) {
        this.executor.execute(new EventTask(this, event, 1));
    }

    @Override
    public void dispatchStateChange(StatusUpdate state, StatusObserver listener) {
        ForwardingDispatchTask forwardingDispatchTask = new ForwardingDispatchTask(this, state, listener);
        // Returns before the delegate runs, so a caller cannot assume the observer has been
        // notified by the time this returns.
        this.executor.execute(forwardingDispatchTask);
    }

    public AsyncEventDispatcher(Executor executor2, EventDispatcher delegate2) {
        this.executor = executor2;
        this.delegate = delegate2;
    }
}
