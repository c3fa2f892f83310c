/*
 * Callable whose kind picks one of two loads: kind 0 returns the value field of a ValueStore, and
 * any other kind reads the extra client entries from an SdkConfigStore. The source must match the
 * kind, or the cast throws ClassCastException.
 */
package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SdkConfigStore;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import store.ValueStore;

public final class ConfigLoader implements Callable {

    public final Object source;
    public final int kind;

    public ConfigLoader(Object source, int number) {
        this.kind = number;
        this.source = source;
    }

    @Override
     public final Object call() {
        switch (this.kind) {
            case 0:
                return ((ValueStore) this.source).value;
            default: {
                SdkConfigStore sdk = (SdkConfigStore) this.source;
                ArrayList list = new ArrayList<>();
                // Each listed key is looked up in turn; entries that parse to null are skipped, so
                // the list can be shorter than the key list.
                for (String key : sdk.prefs.d("sdk:config:extra:client")) {
                    String json = sdk.prefs.e(key, "");
                    ClientInfo info = sdk.gson.fromJson(json, ClientInfo.class);
                    if (info != null) {
                        list.add(info);
                    }
                }
                return list;
            }
        }
    }

}
