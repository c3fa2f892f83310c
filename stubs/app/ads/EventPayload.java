// Stand-in for Google Mobile Ads, which no registry serves: an event's payload.
package app.ads;

public class EventPayload {
}
