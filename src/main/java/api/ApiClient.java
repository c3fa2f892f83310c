package api;

import com.anchorfree.sdk.exceptions.PartnerApiException;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import callbacks.ResponseCallback;
import errors.NetworkError;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to the VPN backend at its base URL. A refusal comes back as a PartnerApiException
 * with the backend's result code; a request that can't be made as a NetworkError.
 */
public class ApiClient {
    private final HttpUrl baseUrl;
    private final OkHttpClient http;

    public ApiClient(String baseUrl, OkHttpClient http) {
        // HttpUrl.get throws IllegalArgumentException on a malformed base URL, so that fails at
        // construction.
        this.baseUrl = HttpUrl.get(baseUrl);
        this.http = http;
    }

    /** GET sends the parameters in the query, POST as a form; the answer comes before it returns. */
    public void request(String path, String verb, Map<String, String> params, ResponseCallback callback) {
        // addPathSegments splits path on '/' and appends each segment after the base path.
        HttpUrl.Builder url = baseUrl.newBuilder().addPathSegments(path);
        Request.Builder request = new Request.Builder();
        // Any verb but exactly "POST" is sent as a GET.
        if ("POST".equals(verb)) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            request.post(form.build());
        } else {
            params.forEach(url::addQueryParameter);
        }
        Call call = http.newCall(request.url(url.build()).build());
        // execute blocks until the answer arrives, so this must not run on the Android main
        // thread; the response closes after the callback.
        try (Response response = call.execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                callback.onResponse(body);
            } else {
                // An error body without a "result" key gives e.g. "code:404"; a body that isn't
                // JSON, empty included, ends as PARSE_EXCEPTION.
                callback.onFailure(new PartnerApiException(new JSONObject(body).optString("result", "code:" + response.code())));
            }
        } catch (IOException e) {
            callback.onFailure(new NetworkError(new ApiRequestException(e)));
        } catch (org.json.JSONException e) {
            callback.onFailure(new PartnerApiException("PARSE_EXCEPTION"));
        }
    }

    /** Ends the requests still running. */
    public void release() {
        // Cancels every call on this client's dispatcher, not only calls made here; a cancelled
        // execute fails as a NetworkError.
        http.dispatcher().cancelAll();
    }
}
