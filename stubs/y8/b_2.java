// Stand-in for Google Mobile Ads, which no registry serves: the ad-error callback (b gets the error).
package y8;

public interface b_2 {
    void b(n8.a_2 adError);
}
