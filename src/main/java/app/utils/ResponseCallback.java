package app.utils;

import java.util.Map;

/**
 * Receives the outcome of a network request: its URL, status code, error, body and headers.
 */
public interface ResponseCallback {
    /**
     * headers is a raw Map; its key and value types are not fixed here.
     */
    void onResponse(String requestUrl, int resultCode, Throwable throwable, byte[] responseBody, Map headers);
}
