package sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.TaskCallbacks;
import com.anchorfree.sdk.SdkCore;

import java.util.Collections;

import app.sdk.support.ConfigSaver;
import app.sdk.support.ConnectionStateListener;
import app.sdk.support.CredentialsStateFunction;
import app.sdk.support.ExtraConfigSaver;
import app.sdk.support.ProviderReleaseCallable;
import app.sdk.support.RemoteConfigEventHandler;
import app.sdk.support.SingleThreadExecutorHolder;
import app.transport.VpnState;
import bolts.Task;
import callbacks.ResultCallback;
import callbacks.VpnStateListener;
import di.DependencyRegistry;
import errors.VpnError;

/**
 * The VPN SDK for the app: getInstance(ClientInfo) sets it up for a backend and carrier, saves the
 * client in the config store (and removes the one before, whose backend client it releases), and
 * ties the SDK's listeners to the VPN service. A VPN that drops from CONNECTED straight to IDLE is
 * started again with the last session (ConnectionStateListener). A carrier change on the bus loads
 * the carrier's remote config again (RemoteConfigEventHandler).
 */
public class VpnSdk {
    /**
     * Replaced only under the class lock, by getInstance(ClientInfo).
     */
    private static VpnSdk instance;
    private final com.anchorfree.sdk.PartnerBackend backend;
    public final com.anchorfree.sdk.SdkVpnControl b;
    /** Starts the last session again for a network reason (see ConnectionStateListener). */
    public final ConnectionStateListener sessionRestart;
    private final VpnStateListener restarts;
    private final RemoteConfigEventHandler configEvents;

    /**
     * Package-private; getInstance(ClientInfo) builds it and also registers its listeners.
     */
    VpnSdk(ClientInfo clientInfo) {
        backend = new com.anchorfree.sdk.PartnerBackend(SdkCore.getInstance().context, clientInfo, SdkCore.mainThread);
        b = new com.anchorfree.sdk.SdkVpnControl(SdkCore.getInstance().service, SdkCore.getInstance().config, clientInfo, SdkCore.mainThread);
        app.sdk.support.VpnStateHolder holder = new app.sdk.support.VpnStateHolder();
        sessionRestart = new ConnectionStateListener(this, holder);
        RemoteConfigLoader loader = DependencyRegistry.getInstance().get(RemoteConfigLoader.class, Collections.singletonMap("client", clientInfo));
        configEvents = new RemoteConfigEventHandler(this, clientInfo, loader);
        restarts = new VpnStateListener() {
            @Override
            public void onStateChanged(VpnState state) {
                sessionRestart.success(state);
                holder.onStateChanged(state);
            }

            @Override
            public void onError(VpnError error) {
                // Errors only reach the holder; here they never trigger a restart.
                holder.onError(error);
            }
        };
    }

    public static synchronized VpnSdk getInstance(ClientInfo clientInfo) {
        com.anchorfree.sdk.SdkConfigStore config = SdkCore.getInstance().config;
        // When replacing: release the old backend client, save the old carrier's extra config, and
        // detach the old listeners so events don't reach two instances.
        if (instance != null) {
            Task.call(new ProviderReleaseCallable(instance.backend), SingleThreadExecutorHolder.EXECUTOR);
            Task.call(new ExtraConfigSaver(config, instance.backend.clientInfo.getCarrierId()), config.executor);
            SdkCore.getInstance().stateListeners.remove(instance.restarts);
            SdkCore.getInstance().bus.unregister(instance.configEvents);
        }
        // Both config saves go to config.executor, the old carrier's first, and run after this
        // method returns.
        instance = new VpnSdk(clientInfo);
        Task.call(new ConfigSaver(config, clientInfo.getCarrierId(), clientInfo, new UnifiedSDKConfig()), config.executor);
        // Registered only after instance is assigned, so the new listeners belong to the returned
        // instance.
        SdkCore.getInstance().stateListeners.add(instance.restarts);
        SdkCore.getInstance().bus.register(instance.configEvents);
        // Called on every getInstance(ClientInfo), not only the first.
        SdkCore.getInstance().listenToService();
        return instance;
    }

    /**
     * Null until getInstance(ClientInfo) has run.
     */
    public static synchronized VpnSdk getInstance() {
        return instance;
    }

    /** The VPN's state, from the service; a service that can't be bound fails with ServiceBindException. */
    public static void getVpnState(ResultCallback<VpnState> callback) {
        // The callback is invoked on the main thread.
        SdkCore.getInstance().service.store.load().onSuccess(CredentialsStateFunction.VPN_STATE).continueWith(TaskCallbacks.a(callback), SdkCore.mainThread, null);
    }

    /** The VPN control: cast to com.anchorfree.sdk.SdkVpnControl to start and stop the VPN. */
    public VpnControl vpn() {
        // Same control object on every call for this instance.
        return b;
    }

    public com.anchorfree.sdk.PartnerBackend backend() {
        return backend;
    }
}
