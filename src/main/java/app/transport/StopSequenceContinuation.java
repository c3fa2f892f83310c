/*
 * Continuation that ends the stop sequence whatever its predecessor's outcome. It logs any error.
 * On a full stop it cancels the reconnect manager and moves to IDLE. When pausing, it writes
 * DISCONNECTING into the holder and moves to PAUSED. It then clears the controller's stopTask and
 * returns the pause flag.
 */
package app.transport;

import bolts.Continuation;
import bolts.Task;

import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.vpnservice.VpnController;

import java.util.Objects;

import session.VpnStateHolder;

import logging.Logger;

public final class StopSequenceContinuation implements Continuation {
    public final VpnController service;
    public final boolean moveToPause;

    @Override
    public final Object then(Task task) {
        VpnController service2 = this.service;
        boolean moveToPause2 = this.moveToPause;
        Objects.requireNonNull(service2);
        if (task.isFaulted()) {
            // A failure is only logged; the state change and cleanup below run anyway.
            service2.logger.error(null, "Stop error: %s message: %s cancelled: %s", task.getError(), task.getError().getMessage(), Boolean.valueOf(task.isCancelled()));
        }
        Logger logger = service2.logger;
        Object[] args = {Boolean.valueOf(moveToPause2)};
        VpnState nextState = VpnState.IDLE;
        logger.debug(null, "Event connection end details sent, notify callbacks; moveToPause: %s", args);
        // Only a full stop cancels the reconnect manager, so a pause leaves any scheduled
        // reconnect in place.
        if (!moveToPause2) {
            ReconnectManager serviceReconnectManager = service2.reconnectManager;
            Objects.requireNonNull(serviceReconnectManager);
            serviceReconnectManager.cancel();
        } else {
            VpnStateHolder stateHolder = service2.stateHolder;
            synchronized (stateHolder) {
                // Written under the holder's lock, so the held state is DISCONNECTING just before
                // setState(PAUSED, false) runs.
                stateHolder.state = VpnState.DISCONNECTING;
            }
            nextState = VpnState.PAUSED;
        }
        service2.setState(nextState, false);
        // Cleared after the state update, so the field no longer refers to this finished sequence.
        service2.stopTask = null;
        Logger logger2 = service2.logger;
        Object[] args2 = {Boolean.valueOf(moveToPause2)};
        logger2.debug(null, "Finish stop VPN commands sequence with moveToPause: %s", args2);
        return Boolean.valueOf(moveToPause2);
    }

    public StopSequenceContinuation(VpnController service2, boolean moveToPause2) {
        this.service = service2;
        this.moveToPause = moveToPause2;
    }
}
