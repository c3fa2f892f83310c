/*
 * Continuation that waits for a ProxyClient from the preceding task and then forwards a stored
 * url, method, headers and callback to its sendRequest. It returns null, so the response reaches
 * the caller only through the callback.
 */
package app.sdk.support;

import java.util.Map;
import java.util.Objects;

import callbacks.ResultCallback;
import proxy.ProxyClient;
import bolts.Continuation;
import bolts.Task;

public final class ProxyRequestTask implements Continuation {
    public final String url;
    public final String method;
    public final Map headers;
    public final ResultCallback callback;

    public ProxyRequestTask(String str, String str2, Map map, ResultCallback resultCallback) {
        this.url = str;
        this.method = str2;
        this.headers = map;
        this.callback = resultCallback;
    }

    @Override
    public final Object then(Task task) {
        String str = this.url;
        String str2 = this.method;
        Map map = this.headers;
        ResultCallback resultCallback = this.callback;
        // A faulted or cancelled previous task has a null result, so requireNonNull throws and
        // sendRequest is not called.
        ProxyClient client = (ProxyClient) task.getResult();
        Objects.requireNonNull(client);
        client.sendRequest(str, str2, map, resultCallback);
        return null;
    }
}
