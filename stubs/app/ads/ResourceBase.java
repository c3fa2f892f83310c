// Stand-in for Google Mobile Ads, which no registry serves: the base of a resource.
package app.ads;

public class ResourceBase {
    public final ResourceConfig config;

    public ResourceBase(ResourceConfig config) {
        this.config = config;
    }
}
