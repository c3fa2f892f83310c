/*
 * Runnable that calls start on the service's transport. It throws NullPointerException if the
 * service has no transport.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.AFVpnService;

import java.util.Objects;

public final class StopServiceTask implements Runnable {
    public final AFVpnService service;

    public StopServiceTask(AFVpnService vpnService) {
        this.service = vpnService;
    }

    @Override
    public final void run() {
        AbstractVpnTransport vpnTransport = this.service.transport;
        Objects.requireNonNull(vpnTransport, (String) null);
        vpnTransport.start();
    }
}
