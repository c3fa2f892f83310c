package r4;

/**
 * Where a connection goes: the transport and the server of its VPN config.
 */
public class a_2 {
    public final String transport;
    public final String server;

    public a_2(String transport, String server) {
        this.transport = transport;
        this.server = server;
    }
}
