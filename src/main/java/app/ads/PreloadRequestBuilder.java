/*
 * Async function whose result does not depend on its input. It wraps a stored response body and
 * signals string into one JSON object with request, response and flags entries, and returns it as
 * an already-completed future.
 */
package app.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreloadRequestBuilder implements AsyncFunction {
    public final String responseBody;
    public final String signals;

    public PreloadRequestBuilder(PreloadedLoader loader, String responseBody, String signals) {
        this.responseBody = responseBody;
        this.signals = signals;
    }

    @Override
    public final ListenableFuture apply(Object obj) throws JSONException {
        String body = this.responseBody;
        String signalsJson = this.signals;
        JSONObject root = new JSONObject();
        JSONObject request = new JSONObject();
        JSONObject response = new JSONObject();
        try {
            response.put("headers", new JSONObject());
            response.put("body", body);
            request.put("base_url", "");
            // signals must hold a JSON object. Otherwise the parse throws, and the error is
            // rethrown with a Preloaded loader prefix; for example, a null message becomes
            // "Preloaded loader: null".
            request.put("signals", new JSONObject(signalsJson));
            root.put("request", request);
            root.put("response", response);
            root.put("flags", new JSONObject());
        } catch (JSONException e) {
            throw new JSONException("Preloaded loader: ".concat(String.valueOf(e.getMessage())));
        }
        return Futures.immediateFuture(root);
    }
}
