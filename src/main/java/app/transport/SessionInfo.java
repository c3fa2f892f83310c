package app.transport;

/**
 * What a session was started for: the location and the reason.
 */
public class SessionInfo {
    public final String location;
    public final String reason;

    /**
     * Neither value is checked; nulls are stored as they are.
     */
    public SessionInfo(String location, String reason) {
        this.location = location;
        this.reason = reason;
    }
}
