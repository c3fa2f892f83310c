// Stand-in for Google Mobile Ads, which no registry serves: a listener of the SDK's ad events (both forms that the
// code implements: event info and request context; each is a no-op unless overridden).
package app.ads;

public interface AdEventListener {
    default void onAdEvent(AdEventInfo eventInfo) {
    }

    default void onRequestContext(AdRequestContext requestContext) {
    }
}
