package reporting;

import app.transport.AsyncEventDispatcher;
import service.TransportEvent;

/**
 * Runs on the dispatcher's executor and hands one event to its delegate.
 */
public final class EventTask implements Runnable {
    public final AsyncEventDispatcher dispatcher;
    public final TransportEvent event;

    public EventTask(AsyncEventDispatcher dispatcher, TransportEvent event, int unused) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public void run() {
        // Runs on the thread the executor gives, so the delegate gets the event there, not on the
        // posting thread.
        dispatcher.delegate.dispatchEvent(event);
    }
}
