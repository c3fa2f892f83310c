package app.sdk.support;

/**
 * A request for VPN credentials: the country (c), the transport (b) and the reason (d).
 */
public class CredentialsRequest {
    private final String country;
    private final String transport;
    private final String reason;

    /**
     * Arguments come as country, transport, reason, but the accessors are c, b, d.
     */
    public CredentialsRequest(String country, String transport, String reason) {
        this.country = country;
        this.transport = transport;
        this.reason = reason;
    }

    public String c() {
        return country;
    }

    public String b() {
        return transport;
    }

    public String d() {
        return reason;
    }
}
