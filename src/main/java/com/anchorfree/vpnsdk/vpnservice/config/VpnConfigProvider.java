/*
 * Content provider whose one own call, "get_vpn_config", returns a VpnServiceConfig read from the
 * preferences store. Any other method goes to the base provider, and a() builds the authority URI
 * that callers target.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.sdk.PrefsStoreImpl;

import app.sdk.support.BaseInitProvider;
import v4.VpnServiceConfig;

/**
 * Serves the VPN service's configuration from the app's config store: "get_vpn_config" gives it
 * under "vpn_config".
 */
public class VpnConfigProvider extends BaseInitProvider {
    public static Uri a(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".vpnconfig");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"get_vpn_config".equals(method)) return super.call(method, arg, extras);
        PrefsStoreImpl store = new PrefsStoreImpl(getContext());
        Bundle result = new Bundle();
        // With no stored entry, the transports default to an empty JSON array and the last start
        // defaults to null.
        result.putParcelable("vpn_config", new VpnServiceConfig(store.e("sdk:config:extra:transports", "[]"), store.e("sdk:config:last-start", null)));
        return result;
    }
}
