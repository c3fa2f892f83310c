// Stand-in for Google Mobile Ads, which no registry serves: an ad loader's state (its listener, if set).
package app.ads;

public class AdLoaderState {
    public Object listener;
}
