// Stand-in for Google Mobile Ads, which no registry serves: a function of a value.
package app.ads;

public interface ValueFunction {
    Object apply(Object value);
}
