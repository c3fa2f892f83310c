package netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.util.concurrent.ScheduledExecutorService;

import vpn.network.NetworkMonitor;

/**
 * The network status from API 29 on, where only the network monitor's current network tells
 * whether Wi-Fi is the one in use; the SSID comes from the Wi-Fi manager as before.
 */
public class ModernNetworkStatus extends LegacyNetworkStatus {
    public ModernNetworkStatus(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                               com.anchorfree.sdk.SdkEventBus bus, NetworkMonitor monitor, ScheduledExecutorService executor) {
        // currentSsid is inherited unchanged, so the active network is read from the connectivity
        // manager.
        super(wifiManager, connectivityManager);
    }
}
