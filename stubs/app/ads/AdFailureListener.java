// Stand-in for Google Mobile Ads, which no registry serves: told that an ad request failed.
package app.ads;

public interface AdFailureListener {
    void onFailure(client.AdErrorInfo errorInfo);
}
