// Stand-in for Google Mobile Ads, which no registry serves: the marker of a request listener.
package app.ads;

public interface rr0 {
}
