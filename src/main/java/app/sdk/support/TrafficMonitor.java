package app.sdk.support;

/**
 * Counts a connection's traffic while it runs: start begins the count, stop ends it. mode tells
 * how the traffic is read; the transport reports it (0).
 */
public class TrafficMonitor {
    public static int mode = 0;
    public volatile boolean running;
    public volatile long tx;
    public volatile long rx;

    public void start() {
        tx = 0;
        rx = 0;
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void onTraffic(long tx, long rx) {
        if (!running) return;
        this.tx = tx;
        this.rx = rx;
    }
}
