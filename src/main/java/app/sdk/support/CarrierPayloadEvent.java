package app.sdk.support;

/**
 * A push payload for a carrier: its carrier id and its kind ("bpl" asks to reload the token).
 */
public class CarrierPayloadEvent {
    /**
     * The carrier the push payload is meant for.
     */
    public final String carrierId;
    public final String kind;

    public CarrierPayloadEvent(String carrierId, String kind) {
        this.carrierId = carrierId;
        this.kind = kind;
    }
}
