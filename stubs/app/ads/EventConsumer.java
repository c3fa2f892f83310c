// Stand-in for Google Mobile Ads, which no registry serves: a consumer of events.
package app.ads;

public interface EventConsumer {
    void consume(Object event);
}
