package com.anchorfree.vpnsdk.reconnect;

/**
 * Reconnect rule: a session that fails on its transport may go on with the next one of its
 * fallback list; the settings reader (router) reads the session's transports.
 */
public class TransportFallbackHandler {
    public final com.anchorfree.sdk.BundleSessionReader router;

    public TransportFallbackHandler(com.anchorfree.sdk.BundleSessionReader router) {
        // Kept as given for reading a session's fallback transports.
        this.router = router;
    }
}
