package vpn.network;

import errors.VpnError;

/**
 * Starts the VPN again with the arguments it was started with, after the error that dropped it.
 * The VPN service is the handler.
 */
public interface ConnectionHandler {
    /** Gets ready for a reconnect, before the network is waited for. */
    default void prepareReconnect() {
    }

    /**
     * The arguments are those of the dropped start, with their reuse flags as they stand.
     */
    void reconnect(StartArguments arguments, VpnError reason, int attempt);
}
