/*
 * Callable that stores a client's ClientInfo and UnifiedSDKConfig as JSON under two keys suffixed
 * with clientId, passes them through the store's editor, then notifies the config store of the
 * change; it returns null.
 */
package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.UnifiedSDKConfig;

import java.util.concurrent.Callable;


public final class ConfigSaver implements Callable {
    public final com.anchorfree.sdk.SdkConfigStore sdk;
    public final String clientId;
    public final ClientInfo clientInfo;
    public final UnifiedSDKConfig config;


    public ConfigSaver(com.anchorfree.sdk.SdkConfigStore sdk, String clientId, ClientInfo clientInfo, UnifiedSDKConfig config) {
        this.sdk = sdk;
        this.clientId = clientId;
        this.clientInfo = clientInfo;
        this.config = config;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.PrefsStore.Editor prefs = sdk.prefs.c();
        // With clientId "abc" the keys are sdk:config:extra:client:abc and
        // sdk:config:extra:sdk:abc, the same pair ExtraConfigSaver builds.
        String clientKey = "sdk:config:extra:client:" + clientId;
        String clientJson = sdk.gson.toJson(clientInfo);
        // The cast requires the editor to be a PrefsStoreImpl.EditorImpl; any other type throws
        // ClassCastException before either value reaches it.
        com.anchorfree.sdk.PrefsStoreImpl.EditorImpl editor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) prefs;
        editor.c(clientKey, clientJson);
        editor.c("sdk:config:extra:sdk:" + clientId, sdk.gson.toJson(config));
        editor.a();
        // Comes after the editor calls, so listeners are notified only once both values have been
        // handed over.
        sdk.notifyChanged();
        return null;
    }

}
