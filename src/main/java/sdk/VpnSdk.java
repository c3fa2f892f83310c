package sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.k0_2;

import app.sdk.support.ProviderReleaseCallable;
import app.sdk.support.SingleThreadExecutorHolder;
import bolts.Task;

/**
 * The VPN SDK for the app: getInstance(ClientInfo) sets it up for a backend and carrier, and
 * releases the client of the one before.
 */
public class VpnSdk {
    private static VpnSdk instance;
    private final com.anchorfree.sdk.e_2 backend;

    VpnSdk(ClientInfo clientInfo) {
        backend = new com.anchorfree.sdk.e_2(k0_2.c().context, clientInfo, k0_2.k);
    }

    public static synchronized VpnSdk getInstance(ClientInfo clientInfo) {
        if (instance != null) {
            Task.call(new ProviderReleaseCallable(instance.backend), SingleThreadExecutorHolder.EXECUTOR);
        }
        instance = new VpnSdk(clientInfo);
        return instance;
    }

    public static synchronized VpnSdk getInstance() {
        return instance;
    }

    public com.anchorfree.sdk.e_2 backend() {
        return backend;
    }
}
