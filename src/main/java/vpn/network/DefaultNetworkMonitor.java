/*
 * Keeps a cached view of the device's network state and lets tagged callbacks subscribe to it. The
 * constructor reads the state once and registers a system network callback that is handed the
 * monitor itself. onNetworkEvent turns events into one delayed dispatch task on the given
 * scheduled executor. getState answers from the cached field, while isConnected queries the system
 * afresh on every call.
 */
package vpn.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import connectivity.CapabilitiesNetworkState;
import connectivity.NetworkCallbackHandle;
import connectivity.NetworkChangeCallback;
import connectivity.NetworkState;
import logging.Logger;

/**
 * Watches the device's network: each system callback schedules one re-read of the state after
 * CHECK_INTERVAL_MILLIS (later callbacks in that time fold into it), and subscribers hear of the
 * new state only when it differs from the last one.
 */
public class DefaultNetworkMonitor implements NetworkMonitor {
    public static final Logger LOG = new Logger("NetworkMonitor");
    public final Context context;
    public final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that a value stored on one thread is seen by readers of getState on others.
     */
    public volatile NetworkState currentState;
    private final ScheduledExecutorService executor;
    /**
     * Holds the one check still waiting to run; it is only read and replaced under the monitor's
     * lock in onNetworkEvent.
     */
    private ScheduledFuture<?> pendingCheck;

    public DefaultNetworkMonitor(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
        // Read before the system callback is registered, so getState has a value before any event
        // arrives.
        this.currentState = readState(context);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        connectivity.registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkStateCallback(this));
    }

    public static NetworkState readState(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // With no active network the capabilities are passed as null instead of being looked up on
        // a null network.
        return new CapabilitiesNetworkState(connectivity.getActiveNetworkInfo(),
                network == null ? null : connectivity.getNetworkCapabilities(network));
    }

    public static void onNetworkEvent(DefaultNetworkMonitor monitor) {
        // Locking on the monitor keeps cancel-and-replace atomic when events arrive on several
        // threads.
        synchronized (monitor) {
            // Each event cancels the waiting check and schedules a new one, so the wait restarts:
            // events at 0, 100 and 200 ms leave one check running CHECK_INTERVAL_MILLIS after the
            // last. cancel(false) lets a check that has already started finish.
            if (monitor.pendingCheck != null) monitor.pendingCheck.cancel(false);
            monitor.pendingCheck = monitor.executor.schedule(new DispatchTask(monitor, 0), CHECK_INTERVAL_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public NetworkState getState() {
        return currentState;
    }

    @Override
    public NetworkCallbackHandle registerCallback(String tag, NetworkChangeCallback callback) {
        Subscriber subscriber = new Subscriber(tag, callback);
        // Tags are not checked for duplicates, so registering the same tag twice adds two
        // subscribers; the copy-on-write list allows this while another thread iterates it.
        subscribers.add(subscriber);
        return subscriber;
    }

    @Override
    public boolean isConnected() {
        NetworkState state = readState(context);
        // A missing networkInfo counts as not connected.
        return state.networkInfo != null && state.networkInfo.isConnected();
    }

    /** A subscriber by its tag; as a handle, it is what registerCallback gives back. */
    public static class Subscriber implements NetworkCallbackHandle {
        public final String tag;
        public final NetworkChangeCallback callback;

        Subscriber(String tag, NetworkChangeCallback callback) {
            this.tag = tag;
            this.callback = callback;
        }
    }
}
