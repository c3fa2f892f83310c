/*
 * Reports the current Wi-Fi SSID, first checking that the active connection is Wi-Fi and then
 * reading the Wi-Fi manager's connection info.
 */
package netstatus;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The network status read from the Wi-Fi and connectivity managers.
 */
public class LegacyNetworkStatus implements NetworkStatus {
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;

    public LegacyNetworkStatus(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public String currentSsid() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        // No active network, or one that is not Wi-Fi, gives null before the Wi-Fi manager is
        // asked.
        if (network == null || network.getType() != ConnectivityManager.TYPE_WIFI) return null;
        WifiInfo wifi = wifiManager.getConnectionInfo();
        // Android puts the SSID in double quotes, so every quote character is removed and a quoted
        // Home comes back as Home.
        return wifi == null ? null : wifi.getSSID().replace("\"", "");
    }
}
