/*
 * Hears VPN state changes and the errors that come with them.
 */
package callbacks;

import app.transport.VpnState;
import errors.VpnError;

public interface VpnStateListener {
    void onStateChanged(VpnState state);

    void onError(VpnError error);
}
