package app.sdk.support;

import bolts.Task;
import events.ConnectionEventReporter;

/**
 * A report of probe results: begin opens it, and the reporter sends it.
 */
public class ProbeSession {
    public final ConnectionEventReporter reporter;

    public ProbeSession(ConnectionEventReporter reporter) {
        this.reporter = reporter;
    }

    public Task<ProbeSession> begin() {
        // Already completed, so opening never waits or fails.
        return Task.forResult(this);
    }
}
