/*
 * Holds a VpnService.Builder in a final field so it can be passed around.
 */
package app.transport;

import android.net.VpnService;

public class VpnBuilderHolder {
    public final VpnService.Builder builder;

    public VpnBuilderHolder(final VpnService.Builder value) {
        builder = value;
    }
}
