/*
 * Continuation that disconnects the transport and returns an already completed task holding the
 * stored flag. A continueWithTask chain therefore moves on at once with that value.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.VpnController;

import java.util.Objects;

import bolts.Continuation;
import bolts.Task;

public final class StopVpnFunction implements Continuation {
    public final VpnController vpnService;
    public final boolean enable;

    public StopVpnFunction(VpnController vpnTransportService, boolean enable) {
        this.vpnService = vpnTransportService;
        this.enable = enable;
    }

    @Override
    public final Object then(Task task) {
        VpnController vpnTransportService = this.vpnService;
        boolean enable = this.enable;
        AbstractVpnTransport vpnTransport = vpnTransportService.transport;
        // A missing transport throws NullPointerException before disconnect is reached, which
        // faults this step.
        Objects.requireNonNull(vpnTransport, (String) null);
        vpnTransport.disconnect();
        return Task.forResult(enable);
    }
}
