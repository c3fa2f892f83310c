/*
 * Contract for reading the current network state, checking connectivity and subscribing tagged
 * callbacks to network changes, with a shared one-second check interval.
 */
package vpn.network;

import android.annotation.SuppressLint;

import java.util.concurrent.TimeUnit;

import connectivity.NetworkCallbackHandle;
import connectivity.NetworkChangeCallback;
import connectivity.NetworkState;

public interface NetworkMonitor {


    NetworkState getState();

    NetworkCallbackHandle registerCallback(String tag, NetworkChangeCallback callback );


    @SuppressLint("MissingPermission")
    boolean isConnected();



    long CHECK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);
}
