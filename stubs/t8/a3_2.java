// Stand-in for Google Mobile Ads, which no registry serves: VideoOptions as the loader takes them.
package t8;

public final class a3_2 {
    public a3_2(n8.p_2 videoOptions) { }
}
