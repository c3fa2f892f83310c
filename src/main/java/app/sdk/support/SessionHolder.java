/*
 * Groups a connection test, a network probe and a switchable transport. It also exposes the shared
 * connection-test logger that ConnectionTestContinuation writes through.
 */
package app.sdk.support;

import logging.Logger;
import app.transport.SwitchableTransport;
import probe.NetworkProbe;

public class SessionHolder {
    public static final Logger LOGGER = com.anchorfree.sdk.ConnectionTestLog.LOG;
    /**
     * The only field that is not final, so the probe can be replaced after construction.
     */
    public NetworkProbe config;
    public final ConnectionTest sdk;
    public final SwitchableTransport storage;

    public SessionHolder(
            ConnectionTest sdk,
            NetworkProbe config,
            SwitchableTransport storage) {
        this.sdk = sdk;
        this.config = config;
        this.storage = storage;
    }
}
