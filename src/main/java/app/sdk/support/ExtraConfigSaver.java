/*
 * Callable that adds the two per-client extra config keys to the editor's c collection, calls a()
 * and then notifies the config store of the change; it returns null.
 */
package app.sdk.support;

import java.util.concurrent.Callable;


public final class ExtraConfigSaver implements Callable {
    public final com.anchorfree.sdk.SdkConfigStore sdk;
    public final String clientId;


    public ExtraConfigSaver(com.anchorfree.sdk.SdkConfigStore sdk, String clientId) {
        this.sdk = sdk;
        this.clientId = clientId;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.PrefsStore.Editor prefs = sdk.prefs.c();
        // Same key formats as ConfigSaver, so clientId must equal the one used there for these
        // entries to refer to the same pair.
        String clientKey = "sdk:config:extra:client:" + clientId;
        com.anchorfree.sdk.PrefsStoreImpl.EditorImpl editor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) prefs;
        editor.c.add(clientKey);
        String sdkKey = "sdk:config:extra:sdk:" + clientId;
        editor.c.add(sdkKey);
        editor.a();
        sdk.notifyChanged();
        return null;
    }

}
