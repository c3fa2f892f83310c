/*
 * Holds a lazily built API client and a per-carrier access token kept in prefs. Requests go
 * through call, which adds the token and sends the request once the client is ready. The body is
 * then delivered through a callback bridged into a task. load is one such request. parse turns a
 * body into a typed value.
 */
package backend;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.Executor;

import api.ApiClient;
import app.sdk.support.ActionDispatcher2;
import bolts.Task;
import bolts.TaskCompletionSource;
import callbacks.ResponseCallback;
import errors.VpnError;
import okhttp3.OkHttpClient;
import tasks.TaskExecutors;

/**
 * Holds the backend's API client and the user's access token, and makes the backend's requests
 * (load: the server locations).
 */
public class ClientProvider {
    public ApiClient client;
    public final j3.CredentialsKeyHolder e = new com.anchorfree.sdk.CredentialsCache();
    public final Executor j = TaskExecutors.IMMEDIATE;
    private final ClientInfo info;
    private final com.anchorfree.sdk.PrefsStore prefs;
    private final Gson gson = new Gson();

    public ClientProvider(ClientInfo info, com.anchorfree.sdk.PrefsStore prefs) {
        this.info = info;
        this.prefs = prefs;
    }

    /**
     * Synchronized so that concurrent first calls share a single client built from the first base
     * URL. After that, the same client is always returned.
     */
    public Task<ApiClient> getClient() {
        synchronized (this) {
            if (client == null) client = new ApiClient(info.getBaseUrl(), new OkHttpClient());
            return Task.forResult(client);
        }
    }

    /** The client, once the user has logged in. */
    public Task<ApiClient> a() {
        // With no stored token this fails with NOT_AUTHORIZED and builds no client.
        return token() == null ? Task.forError(new PartnerApiException("NOT_AUTHORIZED")) : getClient();
    }

    public Task<String> load() {
        // The token is added by call, so this sends an empty parameter map plus access_token.
        return call("user/countries", "GET", new java.util.HashMap<>());
    }

    /** One request with the user's access token; the task holds the response body. */
    public Task<String> call(String path, String verb, Map<String, String> params) {
        String token = token();
        // The caller's map is modified. Without a token, the request goes out with no
        // access_token.
        if (token != null) params.put("access_token", token);
        // The response comes through the callback rather than as the continuation's value, so this
        // source carries it to the returned task.
        TaskCompletionSource<String> answer = new TaskCompletionSource<>();
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onResponse(String body) {
                answer.setResult(body);
            }

            @Override
            public void onFailure(VpnError error) {
                answer.setError(error);
            }
        };
        // If the sending step faults, that error is returned. Otherwise the task finishes when the
        // callback sets a body or an error.
        return getClient().continueWith(new ActionDispatcher2(path, verb, params, callback))
                .continueWithTask(sent -> sent.isFaulted() ? Task.forError(sent.getError()) : answer.getTask());
    }

    public <T> T parse(String json, Type type) throws PartnerApiException {
        try {
            T value = gson.fromJson(json, type);
            // An empty document makes Gson return null. That case is treated as a parse failure.
            if (value == null) throw new JsonParseException("empty");
            return value;
        } catch (JsonParseException e) {
            // Any parse failure becomes PARSE_EXCEPTION.
            throw new PartnerApiException("PARSE_EXCEPTION");
        }
    }

    public String carrier() {
        return info.getCarrierId();
    }

    public String token() {
        return prefs.e(tokenKey(), null);
    }

    public void saveToken(String token) {
        prefs.c().c(tokenKey(), token).a();
    }

    /**
     * Tokens are kept per carrier. For example, carrier "c1" gives the key
     * "hydra_access_token:c1".
     */
    private String tokenKey() {
        return String.format("%s:%s", "hydra_access_token", info.getCarrierId());
    }
}
