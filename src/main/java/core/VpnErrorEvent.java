package core;

import errors.VpnError;

/**
 * Posted on the SDK's bus when the VPN reports an error.
 */
public class VpnErrorEvent {
    public final VpnError error;

    public VpnErrorEvent(VpnError error) {
        this.error = error;
    }
}
