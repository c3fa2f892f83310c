/*
 * A bolts continuation that builds the login parameters from the extras bundle, the auth method
 * and the provider's carrier, then POSTs them to user/login and hands back the raw answer text.
 */
package j3;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;
import auth.AuthMethod;
import backend.ClientProvider;
import bolts.Continuation;
import bolts.Task;

/**
 * Logs in: the auth method, the carrier and the extras go to the backend.
 */
public class LoginStep implements Continuation<ApiClient, Task<String>> {
    private final ClientProvider provider;
    private final AuthMethod method;
    private final Bundle extras;

    public LoginStep(ClientProvider provider, AuthMethod method, Bundle extras) {
        this.provider = provider;
        this.method = method;
        this.extras = extras;
    }

    @Override
    public Task<String> then(Task<ApiClient> task) {
        Map<String, String> params = new HashMap<>();
        // Extras go in first, so an extra named type, token or carrier is overwritten by the
        // values put after it; each value is stored as its String.valueOf text, and a null becomes
        // "null".
        for (String key : extras.keySet()) params.put(key, String.valueOf(extras.get(key)));
        params.put("type", method.type);
        params.put("token", method.token);
        params.put("carrier", provider.carrier());
        return provider.call("user/login", "POST", params);
    }
}
