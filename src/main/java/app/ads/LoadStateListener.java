package app.ads;

/**
 * Hears whether a load is done.
 */
public interface LoadStateListener {
    /**
     * Called with the new state each time it changes.
     */
    void onLoadStateChanged(boolean done);
}
