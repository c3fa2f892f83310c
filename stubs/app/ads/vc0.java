// Stand-in for Google Mobile Ads, which no registry serves: the ad's script host (d0 runs a named script with its
// arguments).
package app.ads;

public interface vc0 {
    void d0(String name, ew arguments);
}
