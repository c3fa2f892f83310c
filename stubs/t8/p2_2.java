// Stand-in for Google Mobile Ads, which no registry serves: the loader that loads nothing (used when building one fails).
package t8;

public class p2_2 {
    public void a(a2_2 request) { }
}
