package app.transport;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Looks up the index for a key in the current transport; fails with NullPointerException when no
 * transport is set.
 */
public final class FetchServerTask implements Callable {

    public final g_2 service;
    public final String key;

    public FetchServerTask(g_2 serviceWrapper, String key) {
        this.service = serviceWrapper;
        this.key = key;
    }

    @Override
    public final Object call() {
        g_2 serviceWrapper = this.service;
        String key = this.key;
        AbstractVpnTransport vpnTransport = serviceWrapper.y.J;
        Objects.requireNonNull(vpnTransport, (String) null);
        return vpnTransport.getIndex(key);
    }
}
