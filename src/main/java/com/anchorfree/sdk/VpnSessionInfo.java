package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

import app.transport.ConnectionAttempt;
import config.Credentials;

/**
 * The VPN session as the app sees it: the server it connects to (a), the carrier (b), the
 * connection attempt (c), the session configs (d, e), the credentials (f), the transport (g) and
 * the client (h). Builder builds it.
 */
public class VpnSessionInfo {
    public final String a;
    public final String b;
    public final ConnectionAttempt c;
    public final SessionConfig d;
    public final SessionConfig e;
    public final Credentials f;
    public final String g;
    public final ClientInfo h;

    /**
     * Fields are copied once, so later builder changes don't reach a built session.
     */
    public VpnSessionInfo(Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
    }

    public static class Builder {
        /**
         * Defaults are empty values rather than null; only the credentials (f) and the client (h)
         * stay null unless set.
         */
        public String a = "";
        public String b = "";
        public ConnectionAttempt c = ConnectionAttempt.empty();
        public SessionConfig d = SessionConfig.empty();
        public SessionConfig e = SessionConfig.empty();
        public Credentials f;
        public String g = "";
        public ClientInfo h;
    }
}
