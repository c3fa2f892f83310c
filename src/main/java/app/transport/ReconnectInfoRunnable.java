/*
 * Stores a ConnectionInfo on the reconnect manager of the host's service, as a Runnable so the
 * assignment can be posted to another thread. The field is overwritten, so the last run wins. A
 * missing reconnect manager makes requireNonNull throw NullPointerException before anything is
 * stored.
 */
package app.transport;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import vpn.network.ConnectionInfo;

import java.util.Objects;

public final class ReconnectInfoRunnable implements Runnable {
    public final VpnServiceHost vpnServiceHost;
    public final ConnectionInfo connectionInfo;

    public ReconnectInfoRunnable(VpnServiceHost vpnServiceHost, ConnectionInfo connectionInfo) {
        this.vpnServiceHost = vpnServiceHost;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public final void run() {
        VpnServiceHost vpnServiceHost = this.vpnServiceHost;
        ConnectionInfo connectionInfo = this.connectionInfo;
        ReconnectManager reconnectManager = vpnServiceHost.service.reconnectManager;
        Objects.requireNonNull(reconnectManager);
        reconnectManager.connectionInfo = connectionInfo;
    }
}
