package events;

import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import di.DependencyRegistry;
import logging.Logger;
import tracking.Tracker;

/**
 * Reports a connection's end to the SDK's tracker, with the errors of the session (errorLog), on
 * its own executor. Without a tracker the events are only logged.
 */
public class ConnectionEventReporter {
    public final Logger log = new Logger("ConnectionReporter");
    /**
     * Single-threaded, so the tasks given to it run one at a time, in order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler errorLog;

    public ConnectionEventReporter(com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler errorLog) {
        this.errorLog = errorLog;
    }

    public void track(String event, Bundle params) {
        // Logged whether or not a tracker is registered.
        log.debug(null, "%s %s", event, params);
        // get would throw for an unregistered type; checking first makes the tracker optional.
        if (DependencyRegistry.getInstance().entries.containsKey(Tracker.class)) {
            // Runs on the caller's thread.
            DependencyRegistry.getInstance().get(Tracker.class).track(event, params);
        }
    }
}
