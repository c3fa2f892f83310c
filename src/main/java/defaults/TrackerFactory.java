package defaults;

import com.google.gson.Gson;

import java.util.Map;

import di.DependencyRegistry;
import tracking.Tracker;

/**
 * Makes the SDK's own tracker, which keeps each tracked event in the event store.
 */
public class TrackerFactory implements DependencyRegistry.Factory {
    private final com.anchorfree.sdk.a0_2 events;

    public TrackerFactory(com.anchorfree.sdk.a0_2 events, Gson gson, com.anchorfree.sdk.v_2 session, com.anchorfree.sdk.PrefsStore prefs) {
        this.events = events;
    }

    @Override
    public Object create(Map data) {
        return (Tracker) events::add;
    }
}
