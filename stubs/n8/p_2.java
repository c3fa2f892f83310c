// Stand-in for Google Mobile Ads, which no registry serves: VideoOptions and its Builder.
package n8;

public class p_2 {
    public p_2(a_2 builder) { }

    public static class a_2 { }
}
