/*
 * Callable that passes one tx/rx counter pair to each listener of a TrafficNotifier. It catches
 * each listener's exception, so one failure does not end the delivery.
 */
package app.notify;

import callbacks.TrafficListener;

import java.util.concurrent.Callable;

public final class TrafficUpdateTask implements Callable {
    public final TrafficNotifier notifier;
    /**
     * The counters are copied as primitives at construction. Updates the notifier queues later
     * cannot change what this task delivers.
     */
    public final long tx;
    public final long rx;

    @Override
    public final Object call() {
        TrafficNotifier notifier = this.notifier;
        long tx = this.tx;
        long rx = this.rx;
        for (TrafficListener listener : notifier.listeners) {
            try {
                listener.onTrafficUpdate(tx, rx);
            } catch (Throwable e) {
                // A failing listener is ignored so the remaining ones are still notified.
            }
        }
        return null;
    }

    public TrafficUpdateTask(TrafficNotifier notifier, long tx2, long rx2) {
        this.notifier = notifier;
        this.tx = tx2;
        this.rx = rx2;
    }
}
