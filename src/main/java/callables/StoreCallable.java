/*
 * Loads the stored transport descriptor list from the config store's JSON under
 * "sdk:config:extra:transports". It always returns a list.
 */
package callables;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import settings.TransportDescriptor;

/**
 * Reads the transport descriptors that the config store keeps under "sdk:config:extra:transports".
 */
public final class StoreCallable implements Callable<List<TransportDescriptor>> {
    public final com.anchorfree.sdk.SdkConfigStore store;

    public StoreCallable(com.anchorfree.sdk.SdkConfigStore store, int unused) {
        this.store = store;
    }

    @Override
    public List<TransportDescriptor> call() {
        // A missing key falls back to "[]", which parses to an empty list.
        List<TransportDescriptor> transports = store.gson.fromJson(store.prefs.e("sdk:config:extra:transports", "[]"),
                new TypeToken<List<TransportDescriptor>>() { }.getType());
        // Stored JSON "null" parses to null, so it is replaced with a fresh empty list.
        return transports == null ? new ArrayList<>() : transports;
    }
}
