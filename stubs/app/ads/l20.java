// Stand-in for Google Mobile Ads, which no registry serves: the wrapper that hands a loaded NativeAd to its listener.
package app.ads;

public final class l20 {
    public final a9.b_2.b_3 listener;

    public l20(a9.b_2.b_3 listener) {
        this.listener = listener;
    }
}
