package com.anchorfree.sdk;

/**
 * The reconnection settings, kept in the SDK's preferences.
 */
public class l_2 {
    private final PrefsStore prefs;

    public l_2(PrefsStore prefs) {
        this.prefs = prefs;
    }
}
