package app.transport;

import android.os.Parcelable;

import exceptions.VpnTransportException;

/**
 * Callbacks a transport raises to its listeners.
 */
public interface VpnListener {
    void onError(VpnTransportException error);

    void onExtraData(Parcelable parcelable);

    void onStopped();

    void onTraffic(long first, long second);
}
