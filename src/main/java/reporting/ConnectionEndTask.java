/*
 * Builds a Bundle describing the end of a connection and passes it to
 * ConnectionEventReporter.track under "connection_end" when call runs. Only session and cause are
 * optional.
 */
package reporting;

import android.os.Bundle;

import java.util.concurrent.Callable;

import app.transport.SessionInfo;
import events.ConnectionEventReporter;

/**
 * Tracks "connection_end": how long the connection ran, where it went, the reason of the stop and
 * the error that ended it, if any.
 */
public final class ConnectionEndTask implements Callable<Void> {
    private final ConnectionEventReporter reporter;
    private final TunnelInfo tunnel;
    private final SessionInfo session;
    private final Exception cause;
    private final String reason;

    public ConnectionEndTask(ConnectionEventReporter reporter, TunnelInfo tunnel, SessionInfo session, Exception cause, String reason) {
        this.reporter = reporter;
        this.tunnel = tunnel;
        this.session = session;
        this.cause = cause;
        this.reason = reason;
    }

    @Override
    public Void call() {
        Bundle params = new Bundle();
        // This is wall-clock milliseconds since connectedAt: connectedAt 1000 and a current time
        // of 61000 give 60000. connectedAt must come from the same clock.
        params.putLong("duration", System.currentTimeMillis() - tunnel.connectedAt);
        params.putString("server", tunnel.source.server);
        params.putString("reason", reason);
        // Without a session, no "location" key is written at all.
        if (session != null) params.putString("location", session.location);
        // The value is the simple class name and the message, for example "IOException: timeout".
        // A null message shows as "null".
        if (cause != null) params.putString("error", cause.getClass().getSimpleName() + ": " + cause.getMessage());
        reporter.track("connection_end", params);
        return null;
    }
}
