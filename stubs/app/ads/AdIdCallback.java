// Stand-in for Google Mobile Ads, which no registry serves: the receiver of the advertising id info or its error.
package app.ads;

public interface AdIdCallback {
    void onResult(adid.AdIdClient.Info info);

    void onError(Exception error);
}
