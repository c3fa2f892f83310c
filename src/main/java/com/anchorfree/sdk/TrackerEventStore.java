package com.anchorfree.sdk;

/**
 * The event store that SdkInitProvider hands the tracker factory, over the SDK's preferences. The
 * tracker keeps no events: each goes to the delegate that the tracking config names, or is dropped
 * (SdkTracker).
 */
public class TrackerEventStore {
    /**
     * The preferences are not kept; this store holds no events.
     */
    public TrackerEventStore(PrefsStore prefs) {
    }
}
