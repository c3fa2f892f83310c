package defaults;

import com.google.gson.Gson;

import java.util.Map;

import di.DependencyRegistry;

/**
 * Gives the SDK's own tracker: the core's, which hands each event to the delegate that the tracking
 * config names.
 */
public class TrackerFactory implements DependencyRegistry.Factory {
    public TrackerFactory(com.anchorfree.sdk.a0_2 events, Gson gson, com.anchorfree.sdk.v_2 session, com.anchorfree.sdk.PrefsStore prefs) {
    }

    @Override
    public Object create(Map data) {
        return com.anchorfree.sdk.k0_2.c().tracker;
    }
}
