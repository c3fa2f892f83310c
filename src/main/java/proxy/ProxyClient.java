package proxy;

import java.util.Map;

import callbacks.ResultCallback;
import okhttp3.Response;

/**
 * Sends HTTP requests over the VPN session; reset starts a new session.
 */
public interface ProxyClient {
    void reset();

    void sendRequest(String url, String method, Map<String, String> headers, ResultCallback<Response> callback);

    void sendRequestAsync(String url, String method, Map<String, String> headers, ResultCallback<Response> callback);
}
