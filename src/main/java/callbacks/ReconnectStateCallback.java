/*
 * After a server is picked, reconnects the VPN. If the current state is CONNECTED, it stops first
 * and connects once the stop completes. Any other state connects at once. Errors from either step
 * are shown on the main activity.
 */
package callbacks;

import com.renrorel.screenstream.screenmirror.Vpn.activities.VPN_MainActivity;

import app.transport.VpnState;
import errors.VpnError;
import sdk.VpnSdk;

/**
 * After a server is picked: a connected VPN is stopped first, then it connects to the pick.
 */
public class ReconnectStateCallback implements ResultCallback<VpnState> {
    private final VPN_MainActivity activity;

    public ReconnectStateCallback(VPN_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(VpnState state) {
        // Connecting states also go straight to connect.
        if (state != VpnState.CONNECTED) {
            activity.connect();
            return;
        }
        ((com.anchorfree.sdk.SdkVpnControl) VpnSdk.getInstance().vpn()).stop("m_ui", new CompletableCallback() {
            @Override
            public void complete() {
                activity.connect();
            }

            @Override
            public void error(VpnError error) {
                activity.showError(error);
            }
        });
    }

    @Override
    public void failure(VpnError error) {
        // If the state cannot be read, no connection is attempted.
        activity.showError(error);
    }
}
