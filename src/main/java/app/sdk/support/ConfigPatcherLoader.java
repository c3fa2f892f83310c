/*
 * Reads the extra middle-config-patcher entries from the SDK prefs and parses each as a ClassSpec,
 * or returns the result of the VPN service session's a(), depending on kind. A source of the wrong
 * type for the kind throws ClassCastException.
 */
package app.sdk.support;

import com.anchorfree.sdk.SdkConfigStore;
import com.anchorfree.vpnsdk.vpnservice.VpnServiceHost;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import instantiation.ClassSpec;

/**
 * kind 0 loads the stored patcher class specs; any other kind delegates to the VPN service host.
 */
public final class ConfigPatcherLoader implements Callable {

    public final Object source;
    public final int kind;

    public ConfigPatcherLoader(Object source, int number) {
        this.kind = number;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                SdkConfigStore sdk = (SdkConfigStore) this.source;
                ArrayList list = new ArrayList<>();
                // Keys come from the stored key list, and each key's JSON is read with an empty
                // default.
                for (String key : sdk.prefs.d("sdk:config:extra:middle-config-patcher")) {
                    String json = sdk.prefs.e(key, "");
                    ClassSpec spec = sdk.gson.fromJson(json, ClassSpec.class);
                    // Entries that parse to null are dropped, so the list may hold fewer specs
                    // than there are keys.
                    if (spec != null) {
                        list.add(spec);
                    }
                }
                return list;
            }
            default:
                return ((VpnServiceHost) this.source).service.session.a();
        }
    }

}
