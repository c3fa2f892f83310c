// Stand-in for Google Mobile Ads, which no registry serves: the SDK's logger (a its tag).
package app.ads;

public final class k80 {
    public static final v8.i1_2 a = new v8.i1_2();
}
