package vpn;

import config.Credentials;

/**
 * Options of a start: credentials that the caller already has, or null when the service loads them.
 */
public class StartOptions {
    public final Credentials credentials;

    public StartOptions(Credentials credentials) {
        // Stored as given; null is allowed and means the service loads the credentials.
        this.credentials = credentials;
    }
}
