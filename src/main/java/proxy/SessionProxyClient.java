/*
 * Sends HTTP requests through the session's OkHttp client, either at once or queued, and turns
 * each outcome into a ResultCallback call: the response on success, or a NetworkError wrapping the
 * IOException on failure.
 */
package proxy;

import java.io.IOException;
import java.util.Map;

import app.sdk.support.ProxySession;
import callbacks.ResultCallback;
import errors.NetworkError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stream.EventStream;

/**
 * The proxy client of one session: a request goes out through the session's HTTP client, and its
 * answer, or the failure, comes back to the callback.
 */
public class SessionProxyClient implements ProxyClient {
    private final ProxySession session;

    public SessionProxyClient(Builder builder) {
        this.session = builder.session;
    }

    @Override
    public void reset() {
    }

    @Override
    public void sendRequest(String url, String method, Map<String, String> headers, ResultCallback<Response> callback) {
        try {
            // execute runs on the calling thread; only an IOException becomes a failure, and any
            // other exception is not caught here.
            callback.success(session.client.newCall(request(url, method, headers)).execute());
        } catch (IOException e) {
            callback.failure(new NetworkError(e));
        }
    }

    @Override
    public void sendRequestAsync(String url, String method, Map<String, String> headers, ResultCallback<Response> callback) {
        // enqueue returns at once, and OkHttp later calls onFailure or onResponse on its own
        // thread.
        session.client.newCall(request(url, method, headers)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.failure(new NetworkError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Any HTTP status, 404 included, is passed on as success, because OkHttp calls
                // onResponse for every answer it receives.
                callback.success(response);
            }
        });
    }

    private static Request request(String url, String method, Map<String, String> headers) {
        // GET and HEAD get a null body, as they must have none; any other method gets an empty
        // body, because OkHttp requires one for methods such as POST.
        Request.Builder builder = new Request.Builder().url(url)
                .method(method, method.equals("GET") || method.equals("HEAD") ? null : RequestBody.create(null, new byte[0]));
        if (headers != null) headers.forEach(builder::header);
        return builder.build();
    }

    public static class Builder {
        public ProxySession session;
    }

    /** Hears the session's events. */
    public interface Listener {
        void onEvent(EventStream.Event data);
    }
}
