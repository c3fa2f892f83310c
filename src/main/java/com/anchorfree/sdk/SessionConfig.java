/*
 * Carries the arguments of a VPN start. As a Parcelable it writes the reason, transport, transport
 * list and location, then the rule count followed by each rule's domain list. The parcel
 * constructor reads these back in the same order. Only the reason can change after construction,
 * through updateReason.
 */
package com.anchorfree.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rules.TrafficRule;

/**
 * What a VPN session is started with: the reason, the transport and its fallbacks, the
 * location and the traffic rules. It crosses to the VPN service as a Parcelable.
 */
public class SessionConfig implements Parcelable {
    public String reason;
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

    /**
     * The reads must follow writeToParcel's order exactly. Any mismatch shifts every later field.
     */
    protected SessionConfig(Parcel in) {
        reason = in.readString();
        transport = in.readString();
        transports = in.createStringArrayList();
        location = in.readString();
        rules = new ArrayList<>();
        // The count comes first, and each pass reads one string list. For example, 2 rules are
        // read as the int 2 followed by two lists.
        for (int count = in.readInt(); count > 0; count--) {
            rules.add(TrafficRule.Builder.create().forDomains(in.createStringArrayList()));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason);
        dest.writeString(transport);
        dest.writeStringList(transports);
        dest.writeString(location);
        // A rule crosses the parcel as its domains only. The receiving side rebuilds it with
        // forDomains.
        dest.writeInt(rules.size());
        for (TrafficRule rule : rules) dest.writeStringList(rule.domains);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<SessionConfig> CREATOR = new Creator<SessionConfig>() {
        @Override
        public SessionConfig createFromParcel(Parcel in) {
            return new SessionConfig(in);
        }

        @Override
        public SessionConfig[] newArray(int size) {
            return new SessionConfig[size];
        }
    };

    /**
     * Both lists are immutable empty lists, so adding to them throws
     * UnsupportedOperationException.
     */
    public static SessionConfig empty() {
        return new SessionConfig("", "", Collections.emptyList(), "", Collections.emptyList());
    }

    public String getTransport() {
        return transport;
    }

    /** The session is started again for another reason. */
    public SessionConfig updateReason(String reason) {
        // The reason is changed in place and the same object is returned, so every holder of this
        // instance sees the new reason.
        this.reason = reason;
        return this;
    }

    /** The builder of a session config. */
    public static class Builder {
        public final List<TrafficRule> rules = new ArrayList<>();
        public String reason = "";
        public String transport = "";
        public final List<String> transports = new ArrayList<>();
        private String location = "";

        public Builder withLocation(String location) {
            this.location = location;
            return this;
        }

        public SessionConfig build() {
            // The lists are copied, so later changes to the builder do not reach a built config.
            return new SessionConfig(reason, transport, new ArrayList<>(transports), location, new ArrayList<>(rules));
        }
    }
}
