/*
 * Network-change callback bound to one reconnect request. It keeps the manager, a filter, the
 * start arguments and a reason tag, and reconnects when a suitable network appears.
 */
package vpn.network;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;

import connectivity.NetworkChangeCallback;
import connectivity.NetworkState;

public final class NetworkChangeListener implements NetworkChangeCallback
{
    @Override
    public void onNetworkChange(final NetworkState state) {
        this.reconnector.logger.debug(null, "onNetworkChange: %s reconnectionScheduled: %s", state, this.reconnector.reconnectionScheduled);
        // Both conditions are required: the filter must accept the network and a reconnection must
        // still be marked as scheduled, so changes while none is pending do nothing.
        if (this.networkFilter.matches(state) && this.reconnector.reconnectionScheduled) {
            this.reconnector.reconnectNow(this.endpoint, this.tag);
        }
    }

    public NetworkChangeListener(final ReconnectManager reconnector, final ReconnectManager.NetworkFilter networkFilter, final StartArguments endpoint, final String tag) {
        this.reconnector = reconnector;
        this.networkFilter = networkFilter;
        this.endpoint = endpoint;
        this.tag = tag;
    }
    public final ReconnectManager reconnector;
    public final ReconnectManager.NetworkFilter networkFilter;
    public final StartArguments endpoint;
    public final String tag;
}
