// Stand-in for Google Mobile Ads, which no registry serves: a provider of one instance.
package app.ads;

public interface InstanceProvider {
    Object get();
}
