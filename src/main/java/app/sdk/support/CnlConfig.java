package app.sdk.support;

import java.util.List;

/**
 * One network-list rule of a carrier: on a Wi-Fi network named in ssids (or on any network when
 * the list is empty), the VPN is to be connected, or disconnected when connect is false.
 */
public class CnlConfig {
    public final List<String> ssids;
    public final boolean connect;

    public CnlConfig(List<String> ssids, boolean connect) {
        this.ssids = ssids;
        this.connect = connect;
    }

    public boolean matches(String ssid) {
        // A null or empty list matches every network, even when ssid is null.
        return ssids == null || ssids.isEmpty() || ssids.contains(ssid);
    }
}
