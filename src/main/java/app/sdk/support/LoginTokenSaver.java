/*
 * Hands the login method's token and type to the prefs editor under carrier-specific keys and then
 * calls a on the editor. It ignores the preceding task's result and returns null.
 */
package app.sdk.support;

import auth.AuthMethod;
import bolts.Continuation;
import bolts.Task;

public final class LoginTokenSaver implements Continuation {
    public final com.anchorfree.sdk.PartnerBackend sdk;
    public final AuthMethod loginData;

    public LoginTokenSaver(com.anchorfree.sdk.PartnerBackend sdk, AuthMethod loginData) {
        this.sdk = sdk;
        this.loginData = loginData;
    }

    @Override
    public final Object then(Task task) {
        com.anchorfree.sdk.PartnerBackend provider = this.sdk;
        AuthMethod method = this.loginData;
        com.anchorfree.sdk.PrefsStore.Editor editor = provider.prefs.c();
        // Each key is its prefix and the carrier id joined by a colon. Example: carrier id c1
        // gives the token prefix followed by :c1, so each carrier keeps its own token and type.
        String format = String.format("%s:%s", "hydra_login_token", provider.clientInfo.getCarrierId());
        String str = method.token;
        com.anchorfree.sdk.PrefsStoreImpl.EditorImpl prefsEditor = (com.anchorfree.sdk.PrefsStoreImpl.EditorImpl) editor;
        prefsEditor.c(format, str);
        prefsEditor.c(String.format("%s:%s", "hydra_login_type", provider.clientInfo.getCarrierId()), method.type);
        prefsEditor.a();
        return null;
    }
}
