/*
 * Defers an API request until a client is ready. It captures the request's key, value, headers and
 * callback. When the preceding task completes, it hands them to the ApiClient taken from that
 * task's result.
 */
package app.sdk.support;

import api.ApiClient;
import callbacks.ResponseCallback;
import bolts.Continuation;
import bolts.Task;

import java.util.Map;
import java.util.Objects;

public final class ActionDispatcher2 implements Continuation {
    public final String key;
    public final String value;
    public final Map headers;
    public final ResponseCallback callback;

    public ActionDispatcher2(String key, String value, Map headers, ResponseCallback callback) {
        this.key = key;
        this.value = value;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) {
        String str = this.key;
        String str2 = this.value;
        Map map = this.headers;
        ResponseCallback responseCallback = this.callback;
        // The preceding task must end with a non-null ApiClient, or requireNonNull throws here.
        // The continuation returns null, so no value flows to later steps.
        ApiClient client = (ApiClient) task.getResult();
        Objects.requireNonNull(client);
        client.request(str, str2, map, responseCallback);
        return null;
    }
}
