// Stand-in for Google Mobile Ads, which no registry serves: the built request.
package t8;

public final class a2_2 {
    public a2_2(z1_2 builder) {
    }
}
