package sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.c_2;
import com.anchorfree.sdk.k0_2;

import app.sdk.support.ConnectionStateListener;
import app.sdk.support.CredentialsStateFunction;
import app.sdk.support.ProviderReleaseCallable;
import app.sdk.support.SingleThreadExecutorHolder;
import app.transport.VpnState;
import bolts.Task;
import callbacks.ResultCallback;
import callbacks.VpnStateListener;
import errors.VpnError;

/**
 * The VPN SDK for the app: getInstance(ClientInfo) sets it up for a backend and carrier, and
 * releases the client of the one before, and ties the SDK's listeners to the VPN service. A VPN
 * that drops from CONNECTED straight to IDLE is started again with the last session
 * (ConnectionStateListener).
 */
public class VpnSdk {
    private static VpnSdk instance;
    private final com.anchorfree.sdk.e_2 backend;
    public final com.anchorfree.sdk.f_2 b;
    private final VpnStateListener restarts;

    VpnSdk(ClientInfo clientInfo) {
        backend = new com.anchorfree.sdk.e_2(k0_2.c().context, clientInfo, k0_2.k);
        b = new com.anchorfree.sdk.f_2(k0_2.c().f, k0_2.c().h, clientInfo, k0_2.k);
        app.sdk.support.VpnStateHolder holder = new app.sdk.support.VpnStateHolder();
        ConnectionStateListener restart = new ConnectionStateListener(this, holder);
        restarts = new VpnStateListener() {
            @Override
            public void onStateChanged(VpnState state) {
                restart.success(state);
                holder.onStateChanged(state);
            }

            @Override
            public void onError(VpnError error) {
                holder.onError(error);
            }
        };
    }

    public static synchronized VpnSdk getInstance(ClientInfo clientInfo) {
        if (instance != null) {
            Task.call(new ProviderReleaseCallable(instance.backend), SingleThreadExecutorHolder.EXECUTOR);
            k0_2.c().d.remove(instance.restarts);
        }
        instance = new VpnSdk(clientInfo);
        k0_2.c().d.add(instance.restarts);
        k0_2.c().a();
        return instance;
    }

    public static synchronized VpnSdk getInstance() {
        return instance;
    }

    /** The VPN's state, from the service; a service that can't be bound fails with ServiceBindException. */
    public static void getVpnState(ResultCallback<VpnState> callback) {
        k0_2.c().f.a.load().onSuccess(CredentialsStateFunction.VPN_STATE).continueWith(c_2.a(callback), k0_2.k, null);
    }

    /** The VPN control: cast to com.anchorfree.sdk.f_2 to start and stop the VPN. */
    public VpnControl vpn() {
        return b;
    }

    public com.anchorfree.sdk.e_2 backend() {
        return backend;
    }
}
