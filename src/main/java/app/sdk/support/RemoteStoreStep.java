/*
 * Tells whether the bound VPN service is running a connected session for one carrier. The result
 * is false when the service is in any state other than CONNECTED. Otherwise it comes from the
 * session's extras, by comparing their "carrier" entry with carrierId.
 */
package app.sdk.support;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import app.transport.VpnState;
import bolts.Continuation;
import bolts.Task;
import remote.RemoteStore;

/**
 * With the VPN service bound, tells whether it runs a connected session for the carrier.
 */
public final class RemoteStoreStep implements Continuation {
    private final RemoteStore store;
    /**
     * The carrier the session must belong to. It is compared with the session bundle's "carrier"
     * string.
     */
    private final String carrierId;

    public RemoteStoreStep(RemoteStore store, String carrierId, int unused) {
        this.store = store;
        this.carrierId = carrierId;
    }

    @Override
    public Object then(Task task) {
        // The previous task must have produced the bound VpnServiceHost.
        VpnServiceHost host = (VpnServiceHost) task.getResult();
        // Any other state, including the connecting ones, answers false without asking for the
        // session.
        if (host.getState() != VpnState.CONNECTED) return Task.forResult(false);
        // A null extras bundle gives false. Calling equals on carrierId also makes a missing
        // "carrier" entry give false.
        return host.session().onSuccess(session -> session.getResult() != null && carrierId.equals(session.getResult().getString("carrier")));
    }
}
