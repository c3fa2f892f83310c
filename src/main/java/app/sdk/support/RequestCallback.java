/*
 * OkHttp callback that turns a connection-test request into a ConnectionTestOutcome set on a task
 * completion source. A 2xx response gives a null error; anything else gives a short error string.
 * Both paths use trySetResult, so if the source is already completed, the second result is ignored
 * instead of throwing.
 */
package app.sdk.support;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import bolts.TaskCompletionSource;

public class RequestCallback implements Callback {

    public final TaskCompletionSource completion;

    public RequestCallback(ConnectionTest test, TaskCompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ConnectionTest.LOG.debug(null, "Request success");
        String error = null;
        if (!response.isSuccessful()) {
            // For example, a 404 reply yields the error "code:404".
            error = "code:" + response.code();
        }
        this.completion.trySetResult(new ConnectionTestOutcome(error));
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        ConnectionTest.LOG.error(null, "Request failed", exception);
        String error;
        // Unknown-host and timeout failures, including their subclasses, get fixed names. Any
        // other IOException gets its simple class name; for example, a ConnectException gives
        // "ConnectException".
        if (exception instanceof UnknownHostException) {
            error = "UnknownHostException";
        } else if (exception instanceof SocketTimeoutException) {
            error = "SocketTimeoutException";
        } else {
            error = exception.getClass().getSimpleName();
        }
        this.completion.trySetResult(new ConnectionTestOutcome(error));
    }
}
