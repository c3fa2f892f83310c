/*
 * Content provider that serves VPN credentials to callers of uri(). onCreate registers
 * ConfigManager and DeviceInfoProvider in the dependency registry and builds the one
 * BlstCredentialsSource that every call uses. call reads the location and reason from the extras,
 * then loads, preloads or cancels through that source. The result bundle carries the config string
 * or the unwrapped error, and no exception escapes the try.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.sdk.BlstCredentialsSource;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.SdkConfigStore;
import com.anchorfree.sdk.PrefsStoreImpl;

import java.util.concurrent.Executors;

import app.device.DeviceInfoProvider;
import app.sdk.support.BaseInitProvider;
import app.sdk.support.ConfigPrefsStorage;
import app.settings.ConfigManager;
import app.transport.ProcessUtils;
import di.DependencyRegistry;
import errors.VpnError;

/**
 * Where the VPN service gets its credentials from the app: "get_credentials" gives the VPN config
 * for the extras' virtualLocation under "vpn_config", or the error under "error"; "preload_credentials"
 * makes it ahead of the start; "cancel_credentials" drops a preloaded one.
 */
public class CredentialsContentProvider extends BaseInitProvider {
    private HydraCredentialsSource source;

    public static Uri uri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".credentials");
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // putIfAbsent keeps any entry already in the registry instead of replacing it.
        DependencyRegistry.getInstance().entries.putIfAbsent(ConfigManager.class, new DependencyRegistry.Entry(new ConfigManager(context), null));
        DependencyRegistry.getInstance().entries.putIfAbsent(DeviceInfoProvider.class, new DependencyRegistry.Entry(new DeviceInfoProvider(context), null));
        source = new BlstCredentialsSource(context, Bundle.EMPTY, new ConfigPrefsStorage(context), new ProcessUtils(),
                new SdkConfigStore(Executors.newSingleThreadExecutor(), new PrefsStoreImpl(context)));
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        // Null or missing extras become empty strings, so the source never sees null; extras
        // without virtualLocation, for example, pass "".
        String country = extras == null ? "" : extras.getString("virtualLocation", "");
        String reason = extras == null ? "" : extras.getString("reason", "");
        try {
            switch (method) {
                case "get_credentials":
                    result.putString("vpn_config", source.load(country, reason));
                    break;
                case "preload_credentials":
                    source.preload(country, reason);
                    break;
                case "cancel_credentials":
                    source.cancel();
                    break;
                default:
                    return super.call(method, arg, extras);
            }
        } catch (Exception e) {
            // Every exception, including one from the base provider's call, is returned under
            // "error" instead of thrown, so callers must check that key.
            result.putSerializable("error", VpnError.unWrap(e));
        }
        return result;
    }
}
