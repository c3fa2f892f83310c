package vpn.network;

import errors.VpnError;

/**
 * Starts the VPN again with the arguments it was started with, after the error that dropped it.
 */
public interface ConnectionHandler {
    void reconnect(StartArguments arguments, VpnError reason, int attempt);
}
