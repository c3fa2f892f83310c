// Stand-in for Google Mobile Ads, which no registry serves: logs an offline ad's notification action with its
// parameters to the event logger.
package app.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class NotificationHelper {
    public static void logAction(Activity activity, SignalCollector collector, EventLogger logger, DatabaseProvider database,
                                 String key, String action, HashMap params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("offline_ad_key", key);
        event.put("action", action);
        if (logger != null) logger.log(event);
    }
}
