// Stand-in for Google Mobile Ads, which no registry serves: the outcome of background work (failure, or null).
package app.ads;

public final class AsyncResult {
    public final Throwable failure;

    public AsyncResult(Throwable failure) {
        this.failure = failure;
    }
}
