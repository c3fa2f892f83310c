package o4;

import java.util.concurrent.Executor;

import bolts.Task;
import com.anchorfree.vpnsdk.vpnservice.ServiceSession;

/**
 * Reports a connection's start: a() marks the session as connected now and gives the time of the
 * connection before; a_2 goes on without it, h_2 tracks "connection_start", and g_2 keeps the
 * connection for its end report when it started.
 */
public class o_2 {
    public final h4.g_2 parts;
    public final ServiceSession b;
    public final Executor f;

    public o_2(h4.g_2 parts, ServiceSession session) {
        this.parts = parts;
        this.b = session;
        this.f = parts.reporter.executor;
    }

    public Task<Long> a(long lastConnectedAt, Object unused) {
        b.a = System.currentTimeMillis();
        return Task.forResult(lastConnectedAt);
    }
}
