package app.sdk.support;

import android.util.Pair;

import app.transport.VpnState;
import callbacks.VpnStateListener;
import errors.VpnError;

/**
 * The SDK's last VPN state with the error that came with it (current).
 */
public class VpnStateHolder implements VpnStateListener {
    public volatile Pair<VpnState, VpnError> current = Pair.create(VpnState.IDLE, null);

    @Override
    public void onStateChanged(VpnState state) {
        // A new state clears any earlier error.
        current = Pair.create(state, null);
    }

    @Override
    public void onError(VpnError error) {
        // An error keeps the current state and replaces only the error.
        current = Pair.create(current.first, error);
    }
}
