/*
 * Bolts continuation that takes the ProxyClient produced by the previous task and starts one
 * request through it. The answer goes to the callback.
 */
package app.sdk.support;

import java.util.Map;

import bolts.Continuation;
import bolts.Task;
import callbacks.ResultCallback;
import proxy.ProxyClient;

/**
 * Sends one request, without waiting for it, through the ProxyClient of the previous task.
 */
public final class AsyncProxyRequestTask implements Continuation {
    private final String url;
    private final String method;
    private final Map headers;
    private final ResultCallback callback;

    public AsyncProxyRequestTask(String url, String method, Map headers, ResultCallback callback) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public Object then(Task task) {
        ((ProxyClient) task.getResult()).sendRequestAsync(url, method, headers, callback);
        // Returns at once, so the chained task completes without waiting for the request's answer.
        return null;
    }
}
