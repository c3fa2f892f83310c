/*
 * Holds the URL, result code, error, body and headers of one response so they can be handed to a
 * ResponseCallback when run. Only callback is checked for null; every other value is passed on
 * exactly as given.
 */
package app.utils;

import java.util.Map;
import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    public final ResponseCallback callback;
    public final int resultCode;
    public final Throwable throwable;
    public final byte[] responseBody;
    public final String requestUrl;
    public final Map headers;

    public CallbackRunnable(String requestUrl, ResponseCallback callback, int resultCode, Throwable throwable, byte[] responseBody,
                                   Map headers) {
        Objects.requireNonNull(callback, "null reference");
        this.callback = callback;
        this.resultCode = resultCode;
        this.throwable = throwable;
        this.responseBody = responseBody;
        this.requestUrl = requestUrl;
        this.headers = headers;
    }

    @Override
    public final void run() {
        // Each run forwards the same stored values, so running the object twice calls onResponse
        // twice with identical arguments.
        this.callback.onResponse(this.requestUrl, this.resultCode, this.throwable, this.responseBody, this.headers);
    }
}
