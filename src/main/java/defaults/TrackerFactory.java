package defaults;

import com.google.gson.Gson;

import java.util.Map;

import di.DependencyRegistry;

/**
 * Gives the SDK's own tracker: the core's, which hands each event to the delegate that the tracking
 * config names.
 */
public class TrackerFactory implements DependencyRegistry.Factory {
    public TrackerFactory(com.anchorfree.sdk.TrackerEventStore events, Gson gson, com.anchorfree.sdk.CarrierPrefs session, com.anchorfree.sdk.PrefsStore prefs) {
    }

    @Override
    public Object create(Map data) {
        // Each call gives the core's tracker field as it is at that moment.
        return com.anchorfree.sdk.SdkCore.getInstance().tracker;
    }
}
