// Stand-in for Google Mobile Ads, which no registry serves: an ad request's context with its response.
package app.ads;

public class AdRequestContext {
    public final ResponseHolder response;

    public AdRequestContext(Object payload) {
        this.response = new ResponseHolder(payload);
    }

    public static class ResponseHolder {
        public final Object payload;

        ResponseHolder(Object payload) {
            this.payload = payload;
        }
    }
}
