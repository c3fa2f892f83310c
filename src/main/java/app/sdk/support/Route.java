package app.sdk.support;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;

import java.util.concurrent.Executor;

/**
 * Makes the partner backend for a client, answering on the executor.
 */
public final class Route {
    private Route() {
    }

    public static Backend create(Context context, ClientInfo clientInfo, String sdkVersion, String deviceId, ProxyContext proxyContext, Executor executor) {
        // Every call builds a new PartnerBackend; nothing here keeps or shares one between
        // callers.
        return new com.anchorfree.sdk.PartnerBackend(context, clientInfo, executor);
    }
}
