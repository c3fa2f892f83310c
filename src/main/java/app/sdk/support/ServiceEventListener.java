package app.sdk.support;

import errors.VpnError;
import tasks.Job;
import vpn.Callback;
import vpn.VpnController;
import vpnstate.VpnState;

/**
 * Sends success and failure to the controller as separate tasks on the same executor, k.
 */
public class ServiceEventListener implements Callback {
    public final VpnController service;

    public ServiceEventListener(VpnController service) {
        this.service = service;
    }

    @Override
    public void success(Object value) {
        VpnState state = (VpnState) value;
        Job.call(new StateUpdateTask(this.service, state), com.anchorfree.sdk.k0_2.k);
    }

    @Override
    public void failure(VpnError error) {
        Job.call(new ConnectionTask(this.service, error), com.anchorfree.sdk.k0_2.k);
    }
}
