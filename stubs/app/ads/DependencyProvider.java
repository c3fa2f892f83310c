// Stand-in for Google Mobile Ads, which no registry serves: a provider of dependencies.
package app.ads;

public interface DependencyProvider {
}
