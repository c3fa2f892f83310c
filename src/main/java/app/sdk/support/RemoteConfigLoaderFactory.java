/*
 * Registry factory that builds a RemoteConfigLoader from a parameter map. It needs a ClientInfo
 * under "client". A Backend under "backend" is used when present; otherwise Route.create builds
 * one from the client, the device id, a ProxyContext tagged "remote-config" and a new
 * single-thread executor. The loader combines the stored preferences, a ConfigBackend over that
 * backend, the carrier id, a RemoteConfigRepository for the same carrier, and the event bus.
 */
package app.sdk.support;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.RemoteConfigRepository;

import java.util.Map;
import java.util.concurrent.Executors;

import app.device.DeviceInfoProvider;
import di.DependencyRegistry;
import com.google.gson.Gson;

public class RemoteConfigLoaderFactory implements DependencyRegistry.Factory {
    public final Context context;
    public com.anchorfree.sdk.SdkConfigStore sdkClient;
    public final Gson gson;
    public final com.anchorfree.sdk.PrefsStore sdkSettings;
    public final com.anchorfree.sdk.SdkEventBus configStore;


    public RemoteConfigLoaderFactory(Context context,
                                     com.anchorfree.sdk.SdkConfigStore sdkClient,
                                     Gson gson,
                                     com.anchorfree.sdk.PrefsStore sdkSettings,
                                     com.anchorfree.sdk.SdkEventBus configStore) {
        this.context = context;
        this.sdkClient = sdkClient;
        this.gson = gson;
        this.sdkSettings = sdkSettings;
        this.configStore = configStore;
    }

    @Override
    public Object create(Map data) {
        // A null map or a missing client gives null instead of an exception, so callers must
        // handle a null result.
        if (data != null) {
            ClientInfo clientInfo = (ClientInfo) data.get("client");
            if (clientInfo != null) {
                Backend backendImpl = (Backend) data.get("backend");
                // The ServiceAccess lookup and the device id are needed only when the map supplies
                // no backend.
                if (backendImpl == null) {
                    com.anchorfree.sdk.ServiceAccess analyticsManager = DependencyRegistry.getInstance().get(com.anchorfree.sdk.ServiceAccess.class);
                    // Every fallback backend gets its own new single-thread executor; nothing here
                    // shares or shuts it down.
                    backendImpl = Route.create(
                            context,
                            clientInfo,
                            "3.5.0",
                            new DeviceInfoProvider(context).deviceId(),
                            new ProxyContext(sdkClient, "remote-config", analyticsManager),
                            Executors.newSingleThreadExecutor()
                    );
                }
                // Fetched from the global registry on every create call rather than held in a
                // field.
                com.anchorfree.sdk.CarrierPrefs storageFactory = DependencyRegistry.getInstance().get(com.anchorfree.sdk.CarrierPrefs.class);
                // The same carrier id feeds both the loader and its repository, keeping them on
                // one carrier.
                return new RemoteConfigLoader(
                        sdkSettings,
                        new com.anchorfree.sdk.ConfigBackend(backendImpl),
                        clientInfo.getCarrierId(),
                        new RemoteConfigRepository(
                                gson,
                                storageFactory,
                                clientInfo.getCarrierId()
                        ),
                        configStore
                );
            }
        }
        return null;
    }
}
