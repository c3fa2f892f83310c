/*
 * Collects the config-patcher class specs from the SDK config store. It walks the collection
 * prefs.d returns for the config-patcher key and parses the string prefs.e gives for each entry
 * with Gson. Results keep the iteration order.
 */
package app.sdk.support;

import instantiation.ClassSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class ConfigPatcherCollector implements Callable {
    public final com.anchorfree.sdk.SdkConfigStore sdk;

    public ConfigPatcherCollector(com.anchorfree.sdk.SdkConfigStore sdk) {
        this.sdk = sdk;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.SdkConfigStore config = this.sdk;
        Objects.requireNonNull(config);
        ArrayList arrayList = new ArrayList();
        Iterator it = config.prefs.d("sdk:config:extra:config-patcher").iterator();
        while (it.hasNext()) {
            String json = config.prefs.e((String) it.next(), "");
            ClassSpec spec = config.gson.fromJson(json, ClassSpec.class);
            // Entries that parse to null are skipped. The list can be shorter than the key
            // collection, or empty, but is never null.
            if (spec != null) {
                arrayList.add(spec);
            }
        }
        return arrayList;
    }
}
