package pipeline;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import config.VpnConfig;

/**
 * With the VPN config loaded, the start goes on to CONNECTING_VPN; the config is kept in the holder
 * and where it connects to on the session. A failed step is passed on.
 */
public final class HolderContinuation implements Continuation {
    private final VpnController service;
    private final Capture holder;

    public HolderContinuation(VpnController service, Capture holder, int unused) {
        this.service = service;
        this.holder = holder;
    }

    @Override
    public Object then(Task task) {
        // The failed task itself is returned, so the next step sees its fault or cancel.
        if (task.isFaulted() || task.isCancelled()) return task;
        VpnConfig config = (VpnConfig) task.getResult();
        holder.set(config);
        // Missing extras give empty strings, not null, for transport and server.
        service.reporting.session.d = new r4.ConnectionTarget(config.extras.getString("transport", ""), config.extras.getString("server", ""));
        service.setState(app.transport.VpnState.CONNECTING_VPN, true);
        return task;
    }
}
