// Stand-in for Google Mobile Ads, which no registry serves: the SDK's event bus.
package app.ads;

public class EventBus {
}
