package core;

import android.os.IInterface;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import session.VpnStateHolder;
import com.anchorfree.vpnsdk.vpnservice.RemoteTrafficListener;
import com.anchorfree.vpnsdk.vpnservice.RemoteVpnStateListener;

import app.transport.TrafficStats;
import app.transport.VpnState;
import logging.Logger;

/**
 * The service's client listeners: each state and traffic update is kept in status and sent to
 * every registered listener; a listener that fails is logged and the others still get it.
 */
public class ListenerRegistry {
    public final Logger logger = new Logger("ListenerRegistry");
    public final RemoteCallbackList<RemoteTrafficListener> trafficListeners = new RemoteCallbackList<>();
    public final RemoteCallbackList<RemoteVpnStateListener> stateListeners = new RemoteCallbackList<>();
    public final Status status;

    public ListenerRegistry(VpnStateHolder stateHolder) {
        this.status = new Status(stateHolder);
    }

    public void onState(VpnState state) {
        // The state isn't stored here; status reads it from the holder.
        broadcast(stateListeners, listener -> listener.d0(state));
    }

    public void onTraffic(long tx, long rx) {
        // Stored before the broadcast, so status has the latest traffic even when no listener is
        // registered.
        status.traffic = new TrafficStats(tx, rx);
        broadcast(trafficListeners, listener -> listener.M(tx, rx));
    }

    /** Makes the call on each listener of the list; a listener that fails is logged. */
    public synchronized <T extends IInterface> void broadcast(RemoteCallbackList<T> listeners, Call<T> call) {
        // Only one broadcast at a time may run on a RemoteCallbackList, hence synchronized;
        // beginBroadcast gives the count of listeners.
        for (int i = listeners.beginBroadcast() - 1; i >= 0; i--) {
            try {
                call.to(listeners.getBroadcastItem(i));
            } catch (RemoteException e) {
                logger.error(e, "");
            }
        }
        // Each beginBroadcast must be paired with finishBroadcast, or the next broadcast on the
        // list fails.
        listeners.finishBroadcast();
    }

    /** One call to a remote listener. */
    public interface Call<T> {
        void to(T listener) throws RemoteException;
    }

    /** The last traffic sent and the current state. */
    public static class Status {
        /**
         * Volatile so that readers on other threads see the last value; it starts at 0 sent and 0
         * received.
         */
        public volatile TrafficStats traffic = new TrafficStats(0, 0);
        private final VpnStateHolder stateHolder;

        Status(VpnStateHolder stateHolder) {
            this.stateHolder = stateHolder;
        }

        public VpnState current() {
            return stateHolder.getState();
        }
    }
}
