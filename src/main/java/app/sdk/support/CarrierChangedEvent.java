package app.sdk.support;

/**
 * Posted on the SDK's bus when a carrier's settings change, so its remote config loads again.
 */
public class CarrierChangedEvent {
    /**
     * The carrier whose settings changed.
     */
    public final String carrierId;

    public CarrierChangedEvent(String carrierId) {
        this.carrierId = carrierId;
    }
}
