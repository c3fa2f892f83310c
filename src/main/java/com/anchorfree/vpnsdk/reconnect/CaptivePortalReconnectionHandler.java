package com.anchorfree.vpnsdk.reconnect;

/**
 * Reconnect rule for a network behind a captive portal: at most attempts reconnects.
 */
public class CaptivePortalReconnectionHandler {
    public final int attempts;

    public CaptivePortalReconnectionHandler(int attempts) {
        // Kept as given, with no range check; zero or a negative value is stored unchanged.
        this.attempts = attempts;
    }
}
