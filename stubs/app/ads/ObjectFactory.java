// Stand-in for Google Mobile Ads, which no registry serves: a factory of objects.
package app.ads;

public interface ObjectFactory {
}
