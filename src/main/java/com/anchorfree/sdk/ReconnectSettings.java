package com.anchorfree.sdk;

/**
 * The reconnection settings, kept in the SDK's preferences.
 */
public class ReconnectSettings {
    private final PrefsStore prefs;

    /**
     * Holds the store it is given and makes none of its own.
     */
    public ReconnectSettings(PrefsStore prefs) {
        this.prefs = prefs;
    }
}
