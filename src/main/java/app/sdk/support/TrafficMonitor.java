package app.sdk.support;

/**
 * Whether a connection is being monitored: start when it comes up, stop before it goes down. mode
 * tells how its traffic is read; the transport reports it (0).
 */
public class TrafficMonitor {
    public static int mode = 0;
    public volatile boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }
}
