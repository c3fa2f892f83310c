package core;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.anchorfree.vpnsdk.vpnservice.VpnStateHolder;
import com.anchorfree.vpnsdk.vpnservice.c_2;
import com.anchorfree.vpnsdk.vpnservice.e_2;

import app.transport.TrafficStats;
import app.transport.VpnState;
import logging.Logger;

/**
 * The service's client listeners: each state and traffic update is kept in status and sent to
 * every registered listener; a listener that fails is logged and the others still get it.
 */
public class ListenerRegistry {
    public final Logger logger = new Logger("ListenerRegistry");
    public final RemoteCallbackList<c_2> trafficListeners = new RemoteCallbackList<>();
    public final RemoteCallbackList<e_2> stateListeners = new RemoteCallbackList<>();
    public final Status status;

    public ListenerRegistry(VpnStateHolder stateHolder) {
        this.status = new Status(stateHolder);
    }

    public synchronized void onState(VpnState state) {
        for (int i = stateListeners.beginBroadcast() - 1; i >= 0; i--) {
            try {
                stateListeners.getBroadcastItem(i).d0(state);
            } catch (RemoteException e) {
                logger.error(e, "");
            }
        }
        stateListeners.finishBroadcast();
    }

    public synchronized void onTraffic(long tx, long rx) {
        status.traffic = new TrafficStats(tx, rx);
        for (int i = trafficListeners.beginBroadcast() - 1; i >= 0; i--) {
            try {
                trafficListeners.getBroadcastItem(i).M(tx, rx);
            } catch (RemoteException e) {
                logger.error(e, "");
            }
        }
        trafficListeners.finishBroadcast();
    }

    /** The last traffic sent and the current state. */
    public static class Status {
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
