/*
 * A Callable that turns a credentials request into the parameter map for the credentials call,
 * copying three of the request's values under fixed keys.
 */
package j3;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.sdk.support.CredentialsRequest;
import backend.ClientProvider;

/**
 * The parameters of a credentials request.
 */
public class CredentialsParams implements Callable<Map<String, String>> {
    private final CredentialsRequest request;

    public CredentialsParams(ClientProvider provider, CredentialsRequest request, int kind) {
        this.request = request;
    }

    @Override
    public Map<String, String> call() {
        // A new map is made on every call, so no two callers share one.
        Map<String, String> params = new HashMap<>();
        params.put("country", request.c());
        params.put("transport", request.b());
        params.put("reason", request.d());
        return params;
    }
}
