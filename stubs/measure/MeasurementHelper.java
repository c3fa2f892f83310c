// Stand-in for Firebase Analytics, which no registry serves: the runtime's store of events, conditional user
// properties and user properties. A conditional property with no trigger event is active at once and sets the
// user property of its name; clearing it leaves that user property with no value.
package measure;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MeasurementHelper extends RuntimeComponent {
    final List<Bundle> conditionalProperties = new ArrayList<>();
    final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<Bundle> events = new ArrayList<>();
    private final String cachedId = UUID.randomUUID().toString();

    MeasurementHelper(MeasurementRuntime runtime) {
        super(runtime);
    }

    public synchronized void setConditionalProperty(Bundle bundle, long creationTime) {
        Bundle property = new Bundle(bundle);
        property.putLong("creation_timestamp", creationTime);
        String name = property.getString("name");
        removeConditional(name);
        conditionalProperties.add(property);
        if (property.getString("trigger_event_name") == null) {
            userProperties.put(name, property.get("value"));
        }
    }

    public synchronized void clearConditionalProperty(String origin, String name, Bundle bundle) {
        removeConditional(name);
        if (userProperties.containsKey(name)) userProperties.put(name, null);
    }

    private void removeConditional(String name) {
        conditionalProperties.removeIf(property -> name != null && name.equals(property.getString("name")));
    }

    /**
     * Logging a trigger event activates no conditional property here, unlike Analytics, where it
     * sets that user property.
     */
    public void logEvent(String origin, String name, Bundle bundle) {
        Bundle event = new Bundle(bundle == null ? Bundle.EMPTY : bundle);
        event.putString("_o", origin);
        event.putString("_n", name);
        synchronized (this) {
            events.add(event);
        }
    }

    public String getCachedId() {
        return cachedId;
    }
}
