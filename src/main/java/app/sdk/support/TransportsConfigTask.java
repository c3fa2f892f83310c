package app.sdk.support;

import com.anchorfree.sdk.SdkConfigStore;
import com.anchorfree.sdk.PrefsStoreImpl.EditorImpl;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable that turns the given transports list into JSON and writes it under the extra transports
 * key through a prefs editor. It then calls notifyChanged on the config store, and it always
 * returns null.
 */
public final class TransportsConfigTask implements Callable {

    public final SdkConfigStore sdk;
    public final List transports;

    public TransportsConfigTask(SdkConfigStore sdk, List transports) {
        this.sdk = sdk;
        this.transports = transports;
    }

    @Override
    public final Object call() {
        // Stores the extra transports as serialized text.
        String json = sdk.gson.toJson(transports);
        EditorImpl editor = (EditorImpl) sdk.prefs.c();
        // The stored value replaces any earlier transports list as a whole rather than adding to
        // it.
        editor.c("sdk:config:extra:transports", json);
        editor.a();
        sdk.notifyChanged();
        return null;
    }

}
