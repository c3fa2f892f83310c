// Stand-in for Google Mobile Ads, which no registry serves: a resource's configuration.
package app.ads;

public class ResourceConfig {
    public final Object value;

    public ResourceConfig(Object value) {
        this.value = value;
    }
}
