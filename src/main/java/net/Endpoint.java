package net;

/**
 * Where a proxy session's traffic goes: the VPN server of the running session ("" when none).
 */
public class Endpoint {
    public final String server;

    public Endpoint(String server) {
        this.server = server;
    }
}
