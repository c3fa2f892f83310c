// Stand-in for Google Mobile Ads, which no registry serves: a cache entry's name, settings and parameters.
package app.ads;

public class CacheResult {
    public final String name;
    public final Object settings;
    public final Object parameters;

    public CacheResult(String name, Object settings, Object parameters) {
        this.name = name;
        this.settings = settings;
        this.parameters = parameters;
    }
}
