/*
 * Bridges Android ConnectivityManager callbacks to a DefaultNetworkMonitor. Each availability,
 * loss, unavailability or capability change is logged and then passed on to
 * DefaultNetworkMonitor.onNetworkEvent with only the monitor, so the callback's Network argument
 * is used only for logging.
 */
package vpn.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final DefaultNetworkMonitor monitor;

    public NetworkStateCallback(DefaultNetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        DefaultNetworkMonitor.LOG.debug(null, "onAvailable %s", network);
        DefaultNetworkMonitor.onNetworkEvent(monitor);
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        DefaultNetworkMonitor.LOG.debug(null, "onLost %s", network);
        DefaultNetworkMonitor.onNetworkEvent(monitor);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        DefaultNetworkMonitor.LOG.debug(null, "onUnavailable");
        DefaultNetworkMonitor.onNetworkEvent(monitor);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Only this callback is guarded: any throwable, including one from toString on the
        // capabilities, is logged instead of propagating to the system caller.
        try {
            super.onCapabilitiesChanged(network, networkCapabilities);
            DefaultNetworkMonitor.LOG.debug(null, "onCapabilitiesChanged %s", networkCapabilities.toString());
            DefaultNetworkMonitor.onNetworkEvent(monitor);
        } catch (Throwable e) {
            DefaultNetworkMonitor.LOG.error(e, "");
        }

    }
}
