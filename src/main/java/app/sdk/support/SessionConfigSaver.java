/*
 * Callable that stores the session config and the client info as JSON under fixed last-start keys
 * through the store's editor, then calls a(). Unlike ConfigSaver it does not call notifyChanged;
 * it returns null.
 */
package app.sdk.support;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Callable;

public final class SessionConfigSaver implements Callable {
    public final com.anchorfree.sdk.SdkConfigStore sdk;
    public final SessionConfig sessionConfig;
    public final ClientInfo clientInfo;


    public SessionConfigSaver(com.anchorfree.sdk.SdkConfigStore sdk, SessionConfig config, ClientInfo clientInfo) {
        this.sdk = sdk;
        this.sessionConfig = config;
        this.clientInfo = clientInfo;
    }

    @Override
    public final Object call() {
        com.anchorfree.sdk.PrefsStore.Editor prefs = sdk.prefs.c();
        String config = sdk.gson.toJson(sessionConfig);
        com.anchorfree.sdk.PrefsStoreImpl.EditorImpl editor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) prefs;
        // These key names carry no client id, unlike ConfigSaver's per-client keys.
        editor.c("sdk:config:last-start", config);
        editor.c("sdk:config:last-start:client", sdk.gson.toJson(clientInfo));
        editor.a();
        return null;
    }
}
