/*
 * The last step of the start report: copies the details, adds the reason, the target's server and
 * transport, the error's class and message, and the gap since the previous connection, then tracks
 * connection_start.
 */
package o4;

import android.os.Bundle;

import bolts.Continuation;
import bolts.Task;

/**
 * Tracks "connection_start": the reason, where the connection went, how it ended when it failed,
 * and the time since the connection before.
 */
public final class ConnectionStartTracker implements Continuation<Long, Task<Void>> {
    private final ConnectionStartReporter step;
    private final String tag;
    private final r4.ConnectionTarget source;
    private final Bundle details;
    private final Exception error;

    public ConnectionStartTracker(ConnectionStartReporter step, String tag, r4.ConnectionTarget source, Bundle details, Exception error) {
        this.step = step;
        this.tag = tag;
        this.source = source;
        this.details = details;
        this.error = error;
    }

    @Override
    public Task<Void> then(Task<Long> task) {
        // Copying leaves the caller's bundle unchanged by these additions.
        Bundle params = new Bundle(details);
        params.putString("reason", tag);
        if (source != null) {
            params.putString("server", source.server);
            params.putString("transport", source.transport);
        }
        if (error != null) params.putString("error", error.getClass().getSimpleName() + ": " + error.getMessage());
        long last = task.getResult();
        // The previous time is 0 when it could not be read, so the gap is left out; with the
        // session marked at 10000 ms and the last time at 4000, since_last is 6000.
        if (last > 0) params.putLong("since_last", step.b.a - last);
        step.parts.reporter.track("connection_start", params);
        return Task.forResult(null);
    }
}
