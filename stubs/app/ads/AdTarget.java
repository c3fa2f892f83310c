// Stand-in for Google Mobile Ads, which no registry serves: an action on an ad (invoke runs it).
package app.ads;

public interface AdTarget {
    void invoke();
}
