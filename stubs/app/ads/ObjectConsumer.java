// Stand-in for Google Mobile Ads, which no registry serves: a consumer of a value.
package app.ads;

public interface ObjectConsumer {
    void accept(Object o);
}
