/*
 * Receives traffic counters, logs them, and queues a TrafficUpdateTask on the executor. That task
 * then calls every registered TrafficListener with the same tx and rx pair, instead of calling the
 * listeners inside this method.
 */
package app.notify;

import bolts.Task;

import callbacks.TrafficListener;

import java.util.List;
import java.util.concurrent.Executor;

import logging.Logger;

public class TrafficNotifier implements TrafficListener {
    public final List<TrafficListener> listeners;
    public final Logger logger;
    public final Executor executor;

    @Override
    public void onTrafficUpdate(long tx, long rx) {
        // The longs are boxed because the logger takes varargs objects for the %d placeholders.
        this.logger.debug(null, "onTrafficUpdate tx: %d rx: %d", Long.valueOf(tx), Long.valueOf(rx));
        Task.call(new TrafficUpdateTask(this, tx, rx), this.executor);
    }

    public TrafficNotifier(List<TrafficListener> listeners2, Logger logger2, Executor executor2) {
        this.listeners = listeners2;
        this.logger = logger2;
        this.executor = executor2;
    }
}
