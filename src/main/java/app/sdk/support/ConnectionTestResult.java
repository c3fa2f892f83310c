package app.sdk.support;

import java.util.List;

import app.transport.VpnState;

/**
 * What a connection test found: whether the probe got an answer, how long it took, in which state
 * and attempt, the error, the connection's first address, and the probed addresses.
 */
public class ConnectionTestResult {
    public final boolean success;
    public final long duration;
    public final int attempt;
    public final long startTime;
    public final String error;
    public final VpnState state;
    /**
     * These last four fields are not set by the constructor and stay null until assigned.
     */
    public String firstIp;
    public String description;
    public String summary;
    /**
     * A raw list; its element type is not fixed here.
     */
    public List results;

    public ConnectionTestResult(boolean success, long duration, int attempt, long startTime, String error, VpnState state) {
        this.success = success;
        this.duration = duration;
        this.attempt = attempt;
        this.startTime = startTime;
        this.error = error;
        this.state = state;
    }
}
