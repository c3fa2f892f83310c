package com.anchorfree.sdk;

/**
 * The preferences (a) under keys of their own per carrier: a(carrier, prefix) is the key.
 */
public class CarrierPrefs {
    public final PrefsStore a;

    public CarrierPrefs(PrefsStore prefs) {
        this.a = prefs;
    }

    /**
     * The prefix comes first: prefix "p:" and carrier "c1" give the key "p:c1".
     */
    public String a(String carrierId, String prefix) {
        return prefix + carrierId;
    }
}
