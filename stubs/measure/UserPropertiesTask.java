// Stand-in for Firebase Analytics, which no registry serves: on the worker thread, collects the user properties
// whose names start with the given prefix (names starting with "_" only when internal ones are asked for), and
// hands them to the waiting caller.
package measure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class UserPropertiesTask implements Runnable {
    private final MeasurementHelper helper;
    private final AtomicReference reference;
    private final String prefix;
    private final boolean includeInternal;

    public UserPropertiesTask(MeasurementHelper helper, AtomicReference reference, String origin, String prefix, boolean includeInternal) {
        this.helper = helper;
        this.reference = reference;
        this.prefix = prefix;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        List<UserProperty> found = new ArrayList<>();
        synchronized (helper) {
            for (Map.Entry<String, Object> property : helper.userProperties.entrySet()) {
                String name = property.getKey();
                if ((includeInternal || !name.startsWith("_")) && (prefix == null || name.startsWith(prefix))) {
                    found.add(new UserProperty(name, property.getValue()));
                }
            }
        }
        synchronized (reference) {
            reference.set(found);
            reference.notifyAll();
        }
    }
}
