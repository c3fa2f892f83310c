package app.transport;

/**
 * The VPN connection's state. CONNECTED is ordinal 1, which callers rely on.
 */
public enum VpnState {
    /**
     * Add new states after PAUSED; reordering shifts the ordinals callers rely on.
     */
    IDLE,
    CONNECTED,
    CONNECTING_PERMISSIONS,
    CONNECTING_CREDENTIALS,
    CONNECTING_VPN,
    DISCONNECTING,
    PAUSED
}
