package app.sdk.support;

/**
 * Whether a connection is being monitored: start when it comes up, stop before it goes down.
 */
public class TrafficMonitor {
    /**
     * Volatile, so a change made on one thread is seen by others.
     */
    public volatile boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
