package r4;

/**
 * Where a connection goes: the transport and the server of its VPN config.
 */
public class ConnectionTarget {
    public final String transport;
    /**
     * Reported as "server" in the connection_end event.
     */
    public final String server;

    public ConnectionTarget(String transport, String server) {
        this.transport = transport;
        this.server = server;
    }
}
