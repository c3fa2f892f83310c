package app.sdk.support;

import com.anchorfree.sdk.SessionConfig;

/**
 * The session's transport settings as the service keeps them: the session config they were made
 * for, or an empty one.
 */
public class TransportFactoriesHolder {
    public SessionConfig session;

    public SessionConfig sessionConfig() {
        // An unset session falls back to SessionConfig.empty().
        return session == null ? SessionConfig.empty() : session;
    }
}
