package h4;

import app.sdk.support.TrafficMonitor;
import bolts.CancellationTokenSource;
import com.anchorfree.vpnsdk.vpnservice.ServiceSession;
import com.anchorfree.vpnsdk.vpnservice.ServiceErrorHandler;
import events.ConnectionEventReporter;
import reporting.TunnelInfo;

/**
 * The VPN controller's reporting parts: the traffic monitor of the connection, the reporters of its
 * start (d) and end (reporter), the session, the connection that was reported as started (tunnel),
 * and the token source (a) of the start report in flight.
 */
public class ReportingParts {
    /**
     * This is not final, so it can be swapped for a new source; a cancel reaches only the report
     * it was handed to.
     */
    public CancellationTokenSource a = new CancellationTokenSource();
    public final ServiceSession session;
    public final o4.ConnectionStartReporter d;
    public final TrafficMonitor monitor = new TrafficMonitor();
    public final ConnectionEventReporter reporter;
    /**
     * This is volatile because the start report's continuation sets it and the end report reads
     * it, which may be on other threads.
     */
    public volatile TunnelInfo tunnel;

    public ReportingParts(ServiceErrorHandler errors, ServiceSession session) {
        this.session = session;
        this.reporter = new ConnectionEventReporter(errors);
        // This must come after reporter is set, because the start reporter reads reporter.executor
        // in its constructor.
        this.d = new o4.ConnectionStartReporter(this, session);
    }
}
