// Stand-in for Google Mobile Ads, which no registry serves: a provider of an object.
package app.ads;

public interface Provider {
    Object get();
}
