// Stand-in for Google Mobile Ads, which no registry serves: told an ad error.
package callbacks;

public interface AdErrorCallback {
    void onError(api.AdError error);
}
