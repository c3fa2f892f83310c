/*
 * Callable that reads the current value held in the service's session object, so the read can be
 * scheduled on any executor.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.util.concurrent.Callable;

public final class ReadSessionTask implements Callable {
    public final VpnServiceHost service;

    public ReadSessionTask(VpnServiceHost vpnServiceWrapper) {
        this.service = vpnServiceWrapper;
    }

    @Override
    public final Object call() {
        return this.service.service.session.session;
    }
}
