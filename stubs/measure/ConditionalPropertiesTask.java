// Stand-in for Firebase Analytics, which no registry serves: on the worker thread, collects the conditional user
// properties of an origin whose names start with the given prefix, and hands them to the waiting caller.
package measure;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ConditionalPropertiesTask implements Runnable {
    private final MeasurementHelper helper;
    private final AtomicReference reference;
    private final String origin;
    private final String prefix;

    public ConditionalPropertiesTask(MeasurementHelper helper, AtomicReference reference, String origin, String prefix, int unused) {
        this.helper = helper;
        this.reference = reference;
        this.origin = origin;
        this.prefix = prefix;
    }

    @Override
    public void run() {
        List<Bundle> found = new ArrayList<>();
        synchronized (helper) {
            for (Bundle property : helper.conditionalProperties) {
                String name = property.getString("name", "");
                if ((origin == null || origin.equals(property.getString("origin")))
                        && (prefix == null || name.startsWith(prefix))) {
                    found.add(new Bundle(property));
                }
            }
        }
        synchronized (reference) {
            reference.set(found);
            reference.notifyAll();
        }
    }
}
