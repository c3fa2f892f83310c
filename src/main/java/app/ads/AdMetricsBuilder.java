/*
 * Starts an AdMetricsMessage builder holding a fresh message made by its default instance.
 */
package app.ads;

/**
 * Builds an AdMetricsMessage.
 */
public final class AdMetricsBuilder extends MessageLiteBase implements MessageDispatcher {
    public AdMetricsBuilder(Object unused) {
        super(AdMetricsMessage.getDefaultInstance());
    }
}
