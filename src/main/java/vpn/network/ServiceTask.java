/*
 * Runnable with a kind code and two untyped payloads. Kind 0 starts a reconnect cycle for a
 * reconnect manager: it prepares the connection service, waits for a connected network and counts
 * the attempt. Any other kind reacts to a network change on the VPN service.
 */
package vpn.network;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

import app.transport.VpnState;
import connectivity.NetworkState;
import errors.VpnError;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final ReconnectManager o = (ReconnectManager) first;
                final StartArguments connectTask = (StartArguments) second;
                Objects.requireNonNull(o);
                // Any failure while preparing or waiting is logged and ends the reconnect with a
                // false result, and the attempt is not counted.
                try {
                    o.connectionService.prepareReconnect();
                    o.waitForNetwork(connectTask, true, "a_reconnect", TransportContextLoader.CONTEXTS);
                    synchronized (o) {
                        ++o.attempts;
                    }
                } catch (Throwable t) {
                    o.logger.error(t, "");
                    o.finishReconnect(false);
                }
                break;
            }
            default: {
                final AFVpnService afVpnService = (AFVpnService) first;
                final NetworkState state = (NetworkState) second;
                afVpnService.logger.debug(null, "onNetworkChange network: %s, state: %s", state, afVpnService.stateHolder.getState());
                // Only a connected VPN turns a network change into an error with reason
                // "a_network"; in any other state the change is just logged.
                if (afVpnService.stateHolder.getState() == VpnState.CONNECTED) {
                    afVpnService.errorHandler.handleError(VpnError.fromReason("a_network"), null);
                    break;
                }
                break;
            }
        }
    }
    public ServiceTask(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
