// Stand-in for Google Mobile Ads, which no registry serves: the one-shot result of an ad request (completion, whether
// a failure was reported, the request's format; fail and cancel end it).
package app.ads;

import com.google.common.util.concurrent.SettableFuture;

public class AdResultHandler {
    public final SettableFuture<Object> completion = SettableFuture.create();
    public final RequestConfig config;
    public boolean reported;

    public AdResultHandler(RequestConfig config) {
        this.config = config;
    }

    public void fail(client.AdErrorParcel error) {
        completion.setException(new IllegalStateException(error.errorCode + ": " + error.message));
    }

    public void cancel(int code) {
        completion.cancel(false);
    }

    public static class RequestConfig {
        public final int format;

        public RequestConfig(int format) {
            this.format = format;
        }
    }
}
