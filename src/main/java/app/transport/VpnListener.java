/*
 * Receives transport events, which the notify methods of AbstractVpnTransport send to each
 * registered listener.
 */
package app.transport;

import android.os.Parcelable;

import transport.TransportError;

public interface VpnListener {
    void onError(TransportError error);

    void onExtraData(Parcelable parcelable);

    void onStopped();

    void onTraffic(long first, long second);
}
