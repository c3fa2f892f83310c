package o4;

import java.util.concurrent.Executor;

import bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceSession;

/**
 * Reports a connection's start: a() marks the session as connected now and gives the time of the
 * connection before; MissingTimeFallback goes on without it, ConnectionStartTracker tracks "connection_start", and StartedConnectionKeeper keeps the
 * connection for its end report when it started.
 */
public class ConnectionStartReporter {
    public final h4.ReportingParts parts;
    public final ServiceSession b;
    public final Executor f;

    public ConnectionStartReporter(h4.ReportingParts parts, ServiceSession session) {
        this.parts = parts;
        this.b = session;
        this.f = parts.reporter.executor;
    }

    public Task<Long> a(long lastConnectedAt, Object unused) {
        // ConnectionStartTracker and StartedConnectionKeeper read b.a, so a() must run before
        // them; the earlier time passes through for since_last.
        b.a = System.currentTimeMillis();
        return Task.forResult(lastConnectedAt);
    }
}
