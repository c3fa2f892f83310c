/*
 * Content provider whose work happens in onCreate, which Android runs when it creates the
 * provider. It builds the SDK's core dependencies, registers them in the DependencyRegistry
 * singleton and then creates the static SdkCore. Stored deps JSON can supply class specs for
 * several services, and each resolve call is also given a default object. Order matters because
 * later objects are built from earlier ones, such as the preference stores, the event bus, the
 * network monitor and the config store. The data methods are inert, and call answers only the
 * "init" method.
 */
package app.sdk.support;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.vpnsdk.reconnect.CaptivePortalReconnectionHandler;
import com.anchorfree.vpnsdk.reconnect.TransportFallbackHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executors;

import defaults.DeviceInfo;
import defaults.TrackerFactory;
import di.DependencyRegistry;
import deps.DepsConfig;
import com.google.gson.Gson;
import logging.Logger;
import vpn.network.DefaultNetworkMonitor;
import vpn.network.NetworkMonitor;
import netstatus.LegacyNetworkStatus;
import netstatus.ModernNetworkStatus;
import netstatus.NetworkStatus;
import probe.NetworkProbe;
import probe.ProbeFactories;
import reconnect.AutoReconnectManager;
import reflect.TypeWrapper;
import remote.RemoteStore;
import services.DefaultInfoSource;
import services.InfoSource;
import services.ServiceManager;
import bolts.Task;
import tracking.Tracker;
import com.anchorfree.sdk.PrefsStore;
import com.anchorfree.sdk.PrefsStoreImpl;

/**
 * Init SDK dependencies as soon as possible.
 */
public class SdkInitProvider extends ContentProvider {

    public static final Logger LOG = new Logger("UnifiedSDKInitProvider");

    /**
     * Set at the end of onCreate and null before it.
     */
    @SuppressLint("StaticFieldLeak")
    public static com.anchorfree.sdk.SdkCore sdk;

    @Override
    public boolean onCreate() {
        LOG.debug(null, "onCreate");
        Context context = getContext();
        // Every dependency below is built from the context, so a null context stops startup here
        // with a NullPointerException.
        Objects.requireNonNull(context);

        PrefsStore preferences = new PrefsStoreImpl(context);

        // load, deserialize and store unstructured deps
        Gson gson = new Gson();
        DepsConfig deps;
        try {
            // Reads the stored deps JSON under the key "com.anchorfree.vpnsdk.deps", passing null
            // as the second argument to e.
            String defaultDepsJsonString = preferences.e("com.anchorfree.vpnsdk.deps", null);
            deps = TypeWrapper.wrap(DepsConfig.class).cast(gson.fromJson(defaultDepsJsonString, DepsConfig.class));
        } catch (Throwable th) {
            deps = new DepsConfig();
        }
        // Gson returns null for a null or empty JSON string instead of throwing, so this check
        // covers the case where no deps were stored.
        if (deps == null) {
            deps = new DepsConfig();
        }
        com.anchorfree.sdk.PrefsStoreImpl settings = new com.anchorfree.sdk.PrefsStoreImpl(context);
        // Two PrefsStoreImpl objects exist here. preferences is registered as PrefsStore and
        // passed to the tracker, the config store and the local CNL repository. settings is only
        // the default argument to this resolve, which also receives the spec built from
        // deps.vpnApi. The resolved vpnServiceApi then feeds CarrierPrefs, the event store, the
        // CNL repositories, the reconnect settings and the remote config factory.
        com.anchorfree.sdk.PrefsStore vpnServiceApi = (com.anchorfree.sdk.PrefsStore) DependencyRegistry.getInstance().resolve(com.anchorfree.sdk.PrefsStore.class, com.anchorfree.sdk.ClassSpecs.b(deps.vpnApi), settings);

        // Ready-built objects are put with null as the second Entry argument. The
        // RemoteConfigLoader entry below is the reverse case, with a null instance and a factory.
        DependencyRegistry.getInstance().entries.put(DepsConfig.class, new DependencyRegistry.Entry(deps, null));
        DependencyRegistry.getInstance().entries.put(InfoSource.class, new DependencyRegistry.Entry(new DefaultInfoSource(), null));
        // The probe factory follows the same pattern: a spec from deps.probeFactory, with
        // ProbeFactories.DEFAULT as the default.
        DependencyRegistry.getInstance().resolve(NetworkProbe.Factory.class, com.anchorfree.sdk.ClassSpecs.b(deps.probeFactory), ProbeFactories.DEFAULT);
        com.anchorfree.sdk.CarrierPrefs sessionHolder = new com.anchorfree.sdk.CarrierPrefs(vpnServiceApi);
        DependencyRegistry.getInstance().entries.put(com.anchorfree.sdk.CarrierPrefs.class, new DependencyRegistry.Entry(sessionHolder, null));
        // The tracker default is a TrackerFactory built from a TrackerEventStore, Gson,
        // CarrierPrefs and preferences, so sessionHolder must be created before this line.
        DependencyRegistry.getInstance().resolve(Tracker.class, com.anchorfree.sdk.ClassSpecs.b(deps.tracker), new TrackerFactory(new com.anchorfree.sdk.TrackerEventStore(vpnServiceApi), gson, sessionHolder, preferences));
        // Each Executors.newSingleThreadExecutor call in this method creates its own thread. The
        // retry runner, the remote store, the config store and the service manager therefore do
        // not share a queue. The remote store also gets Bolts' BACKGROUND_EXECUTOR.
        DependencyRegistry.getInstance().entries.put(com.anchorfree.sdk.RetryRunner.class, new DependencyRegistry.Entry(new com.anchorfree.sdk.RetryRunner(Executors.newSingleThreadExecutor()), null));
        com.anchorfree.sdk.ServiceAccess callbacks = new com.anchorfree.sdk.ServiceAccess(new RemoteStore(context, Task.BACKGROUND_EXECUTOR, Executors.newSingleThreadExecutor(), true));
        DependencyRegistry.getInstance().entries.put(com.anchorfree.sdk.ServiceAccess.class, new DependencyRegistry.Entry(callbacks, null));
        DependencyRegistry.getInstance().entries.put(Gson.class, new DependencyRegistry.Entry(gson, null));
        // The SdkEventBus held in hydraExceptionTransformer is built before the network status and
        // the remote config factory, because both take it as an argument.
        com.anchorfree.sdk.SdkEventBus hydraExceptionTransformer = new com.anchorfree.sdk.SdkEventBus(context);
        DependencyRegistry.getInstance().entries.put(com.anchorfree.sdk.SdkEventBus.class, new DependencyRegistry.Entry(hydraExceptionTransformer, null));
        // One config store instance is shared: CarrierEventHandler loads tokens on its executor,
        // and ServiceManager and RemoteConfigLoaderFactory below receive the same object.
        com.anchorfree.sdk.SdkConfigStore tokenSource = new com.anchorfree.sdk.SdkConfigStore(Executors.newSingleThreadExecutor(), preferences);
        DependencyRegistry.getInstance().entries.put(com.anchorfree.sdk.SdkConfigStore.class, new DependencyRegistry.Entry(tokenSource, null));
        DependencyRegistry.getInstance().entries.put(PrefsStore.class, new DependencyRegistry.Entry(preferences, null));
        DefaultNetworkMonitor networkMonitor = new DefaultNetworkMonitor(context, Executors.newSingleThreadScheduledExecutor());
        DependencyRegistry.getInstance().entries.put(NetworkMonitor.class, new DependencyRegistry.Entry(networkMonitor, null));
        // The list order handed to CombinedCnlRepository is remote repository first, then local.
        ArrayList<CnlRepository> arrayList = new ArrayList<>();
        arrayList.add(new com.anchorfree.sdk.RemoteCnlRepository(gson, vpnServiceApi));
        arrayList.add(new LocalCnlRepository(preferences, vpnServiceApi));
        CombinedCnlRepository combinedCnlRepository = new CombinedCnlRepository(arrayList);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API level 29 and above uses ModernNetworkStatus, which gets the event bus, the network
        // monitor and its own scheduled executor. Older versions use LegacyNetworkStatus, built
        // only from the Wi-Fi and connectivity managers.
        NetworkStatus networkStatus = Build.VERSION.SDK_INT >= 29 ? new ModernNetworkStatus(context, wifiManager, connectivityManager, hydraExceptionTransformer, networkMonitor, Executors.newSingleThreadScheduledExecutor()) : new LegacyNetworkStatus(wifiManager, connectivityManager);
        CnlManager cnlManager = new CnlManager(networkStatus, combinedCnlRepository);
        DependencyRegistry.getInstance().entries.put(CnlManager.class, new DependencyRegistry.Entry(cnlManager, null));
        // The same BundleSessionReader instance is registered on its own and also wrapped by the
        // TransportFallbackHandler registered next.
        com.anchorfree.sdk.BundleSessionReader transportFallbackHolder = new com.anchorfree.sdk.BundleSessionReader(gson);
        DependencyRegistry.getInstance().entries.put(com.anchorfree.sdk.BundleSessionReader.class, new DependencyRegistry.Entry(transportFallbackHolder, null));
        DependencyRegistry.getInstance().entries.put(TransportFallbackHandler.class, new DependencyRegistry.Entry(new TransportFallbackHandler(transportFallbackHolder), null));
        DependencyRegistry.getInstance().entries.put(CaptivePortalReconnectionHandler.class, new DependencyRegistry.Entry(new CaptivePortalReconnectionHandler(3), null));
        com.anchorfree.sdk.ReconnectSettings reconnection = new com.anchorfree.sdk.ReconnectSettings(vpnServiceApi);
        AutoReconnectManager autoReconnectionManager = new AutoReconnectManager(context, reconnection);
        DeviceInfo deviceInfo = new DeviceInfo(context);
        DependencyRegistry.getInstance().entries.put(DeviceInfo.class, new DependencyRegistry.Entry(deviceInfo, null));
        DependencyRegistry.getInstance().entries.put(AutoReconnectManager.class, new DependencyRegistry.Entry(autoReconnectionManager, null));
        // ServiceManager receives the shared config store, the DeviceInfo just registered and the
        // ServiceAccess wrapper, so all three must be built before this line.
        DependencyRegistry.getInstance().entries.put(ServiceManager.class, new DependencyRegistry.Entry(new ServiceManager(tokenSource, Executors.newSingleThreadExecutor(), deviceInfo, callbacks), null));
        // RemoteConfigLoader is registered as a factory with a null instance, unlike the entries
        // above that hold built objects.
        DependencyRegistry.getInstance().entries.put(RemoteConfigLoader.class, new DependencyRegistry.Entry(null, new RemoteConfigLoaderFactory(context, tokenSource, gson, vpnServiceApi, hydraExceptionTransformer)));
        // SdkCore is created last, after every registry entry above is in place.
        sdk = new com.anchorfree.sdk.SdkCore(context);

        // Returning true tells Android that the provider loaded successfully.
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Android runs onCreate before it delivers any call to the provider, so a caller that
        // receives done=true knows that initialization has finished. Other method names go to the
        // base class.
        if ("init".equals(method)) {
            Bundle result = new Bundle();
            result.putBoolean("done", true);
            return result;
        }
        return super.call(method, arg, extras);
    }

    /**
     * The provider exposes no data: query, getType and insert return null, and delete and update
     * report zero rows.
     */
    @Override
    public Cursor query(Uri uri, String[] strings, String s, String[] strings1,
                        String s1) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(
            Uri uri,
            ContentValues contentValues,
            String s,
            String[] strings) {
        return 0;
    }
}
