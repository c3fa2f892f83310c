package v4;

import android.content.Context;

/**
 * Reads the VPN service's configuration from the app, in its context.
 */
public class VpnConfigReader {
    public final Context context;

    public VpnConfigReader(Context context) {
        // The given context itself is stored, not its application context.
        this.context = context;
    }
}
