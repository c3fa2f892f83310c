package app.ads.promo;

/**
 * Callback interface notified when ad flows finish.
 */
public interface AdCompletionCallback {
    /**
     * Called once an ad flow ends, whether or not an ad was shown.
     */
    void onComplete();
}
