package com.anchorfree.sdk;

/**
 * The preferences (a) under keys of their own per carrier: a(carrier, prefix) is the key.
 */
public class v_2 {
    public final PrefsStore a;

    public v_2(PrefsStore prefs) {
        this.a = prefs;
    }

    public String a(String carrierId, String prefix) {
        return prefix + carrierId;
    }
}
