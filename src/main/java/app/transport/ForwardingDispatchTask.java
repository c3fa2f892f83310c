/*
 * Runnable that AsyncEventDispatcher queues for a state change. When the executor runs it, it
 * passes the stored StatusUpdate and StatusObserver to that dispatcher's delegate, so the delegate
 * receives the call on the executor's thread.
 */
package app.transport;

import observers.StatusObserver;

import status.StatusUpdate;

public final class ForwardingDispatchTask implements Runnable {
    public final AsyncEventDispatcher dispatcher;
    public final StatusUpdate event;
    public final StatusObserver listener;

    @Override
    public final void run() {
        AsyncEventDispatcher dispatcher2 = this.dispatcher;
        StatusUpdate event2 = this.event;
        StatusObserver listener2 = this.listener;
        dispatcher2.delegate.dispatchStateChange(event2, listener2);
    }

    public ForwardingDispatchTask(AsyncEventDispatcher dispatcher2, StatusUpdate event2, StatusObserver listener2) {
        this.dispatcher = dispatcher2;
        this.event = event2;
        this.listener = listener2;
    }
}
