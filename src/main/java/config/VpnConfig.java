package config;

import android.os.Bundle;

/**
 * What a transport is started with: its extras (the transport's descriptor under
 * "extra:transportid", the credentials) and how long the connection may take.
 */
public class VpnConfig {
    public final Bundle extras;
    /**
     * CredentialsSource always sets this to 30000 ms (30 s).
     */
    public final int timeoutMs;

    public VpnConfig(Bundle extras, int timeoutMs) {
        this.extras = extras;
        this.timeoutMs = timeoutMs;
    }
}
