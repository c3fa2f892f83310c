/*
 * Callable that returns the result of the service transport's getIndex for the stored key.
 */
package app.transport;

import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class FetchServerTask implements Callable {

    public final VpnServiceHost service;
    public final String key;

    public FetchServerTask(VpnServiceHost serviceWrapper, String key) {
        this.service = serviceWrapper;
        this.key = key;
    }

    @Override
    public final Object call() {
        VpnServiceHost serviceWrapper = this.service;
        String key = this.key;
        AbstractVpnTransport vpnTransport = serviceWrapper.service.transport;
        // If no transport is set, this throws NullPointerException with a null message, so a task
        // wrapping this callable faults instead of producing a value.
        Objects.requireNonNull(vpnTransport, (String) null);
        return vpnTransport.getIndex(key);
    }
}
