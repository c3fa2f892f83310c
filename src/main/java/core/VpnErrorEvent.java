package core;

import app.sdk.support.ParcelableVpnStatus;
import errors.VpnError;

/**
 * Posted on the SDK's bus when the VPN reports an error: the VPN status that carries it.
 */
public class VpnErrorEvent extends ParcelableVpnStatus {
    public VpnErrorEvent(VpnError error) {
        // The error is passed to the status unchanged.
        super(error);
    }
}
