/*
 * Listener that ignores both ad events and request contexts.
 */
package app.ads;

public final class NoOpListener implements AdEventListener {
    @Override
    public final void onAdEvent(AdEventInfo eventInfo) {
    }

    @Override
    public final void onRequestContext(AdRequestContext requestContext) {
    }
}
