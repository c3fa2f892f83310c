package app.sdk.support;

import app.transport.VpnState;
import netstatus.NetworkStatus;

/**
 * Applies a carrier's network-list rules to the current network: a(carrier) gives the state that
 * the first matching rule asks for, or null when none matches.
 */
public class CnlManager {
    public final NetworkStatus status;
    public final CnlRepository repository;

    public CnlManager(NetworkStatus status, CnlRepository repository) {
        this.status = status;
        this.repository = repository;
    }

    public VpnState a(String carrierId) {
        String ssid = status.currentSsid();
        // Rules are tried in stored order, and the first match wins, so an earlier rule hides
        // later ones.
        for (CnlConfig config : repository.loadForCarrier(carrierId)) {
            if (config.matches(ssid)) return config.connect ? VpnState.CONNECTED : VpnState.IDLE;
        }
        // null means no rule applies, which is not the same as IDLE, a rule that asks to
        // disconnect.
        return null;
    }
}
