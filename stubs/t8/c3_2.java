// Stand-in for Google Mobile Ads, which no registry serves: the wrapper that hands load events to an AdListener.
package t8;

public final class c3_2 {
    public final n8.c_2 listener;

    public c3_2(n8.c_2 listener) {
        this.listener = listener;
    }
}
