/*
 * Delivers one onTraffic call with two counters to the listener held by a ThreadedCallback, as a
 * Runnable so the call happens on whichever thread runs it.
 */
package app.transport;

/**
 * Forwards traffic counters to the listener, in the original argument order.
 */
public final class TrafficUpdateRunnable implements Runnable {
    public final ThreadedCallback threadedCallback;
    public final long first;
    public final long second;

    public TrafficUpdateRunnable(ThreadedCallback threadedCallback, long first, long second) {
        this.threadedCallback = threadedCallback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        this.threadedCallback.listener.onTraffic(this.first, this.second);
    }
}
