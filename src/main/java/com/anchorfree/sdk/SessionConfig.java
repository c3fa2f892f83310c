package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rules.TrafficRule;

/**
 * What a VPN session is started with: the reason, the transport and its fallbacks, the
 * location and the traffic rules.
 */
public class SessionConfig {
    public final String reason;
    public final String transport;
    public final List<String> transports;
    public final String location;
    public final List<TrafficRule> rules;

    SessionConfig(String reason, String transport, List<String> transports, String location, List<TrafficRule> rules) {
        this.reason = reason;
        this.transport = transport;
        this.transports = transports;
        this.location = location;
        this.rules = rules;
    }

    public static SessionConfig empty() {
        return new SessionConfig("", "", Collections.emptyList(), "", Collections.emptyList());
    }

    public String getTransport() {
        return transport;
    }

    /** The same session started for another reason. */
    public SessionConfig updateReason(String reason) {
        return new SessionConfig(reason, transport, transports, location, rules);
    }

    /** The builder: b = rules, d = reason, i = transport, o = transports, b(String) location. */
    public static class b_2 {
        public final List<TrafficRule> b = new ArrayList<>();
        public String d = "";
        public String i = "";
        public final List<String> o = new ArrayList<>();
        private String location = "";

        public b_2 b(String location) {
            this.location = location;
            return this;
        }

        public SessionConfig a() {
            return new SessionConfig(d, i, new ArrayList<>(o), location, new ArrayList<>(b));
        }
    }
}
