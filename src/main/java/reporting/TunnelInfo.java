package reporting;

/**
 * A connection that was reported as started: where it went and when it connected.
 */
public class TunnelInfo {
    public final r4.ConnectionTarget source;
    /**
     * Wall-clock millis; ConnectionEndTask subtracts this from currentTimeMillis to get the
     * duration.
     */
    public final long connectedAt;

    public TunnelInfo(r4.ConnectionTarget source, long connectedAt) {
        this.source = source;
        this.connectedAt = connectedAt;
    }
}
