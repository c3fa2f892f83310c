// Stand-in for Google Mobile Ads, which no registry serves: a result consumer (d_4 gets the result).
package x8;

public interface d_2 {
    void d_4(Object result);
}
