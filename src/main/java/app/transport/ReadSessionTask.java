package app.transport;

import com.anchorfree.vpnsdk.vpnservice.g_2;

import java.util.concurrent.Callable;

/**
 * Reads the current session from the service on whatever thread runs this Callable.
 */
public final class ReadSessionTask implements Callable {
    public final g_2 service;

    public ReadSessionTask(g_2 vpnServiceWrapper) {
        this.service = vpnServiceWrapper;
    }

    @Override
    public final Object call() {
        return this.service.y.G.session;
    }
}
