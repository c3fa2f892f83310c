package app.sdk.support;

import logging.Logger;
import sdk.VpnSdk;

/**
 * Takes a network list's state switch for the SDK's carrier: the state that the client's VPN is to
 * be in on the current network. It is logged; the VPN control acts on it once the SDK has one.
 */
public final class ClientUpdateTask implements Runnable {
    private static final Logger LOG = new Logger("ClientUpdateTask");
    public final VpnSdk sdk;
    public final ClientInfoPairParcelable event;

    public ClientUpdateTask(VpnSdk sdk, ClientInfoPairParcelable event) {
        this.sdk = sdk;
        this.event = event;
    }

    @Override
    public void run() {
        LOG.debug(null, "State switch to %s for %s", event.x.first, event.x.second.getCarrierId());
    }
}
