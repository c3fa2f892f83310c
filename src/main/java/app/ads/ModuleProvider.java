/*
 * Provides one of four values chosen by kind: a module's value, a module's component, an empty
 * set, or a signal source wrapping the shared background executor.
 */
package app.ads;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class ModuleProvider implements InstanceProvider {
    public final Object source;
    public final int kind;

    public ModuleProvider(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        // Kinds 0 and 1 cast source to different module types, so source must match the kind it
        // was created with.
        switch (this.kind) {
            case 0:
                return ((AdModule) this.source).value;
            case 1:
                return (AdComponent) ((ComponentModule) this.source).component;
            case 2: {
                Set set = Collections.emptySet();
                Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
                return set;
            }
            // Any kind other than 0, 1 or 2 ends up here and builds a new signal source on each
            // call.
            default: {
                TaskExecutor executor = ExecutorPool.background;
                Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
                return new ExecutorSignalSource(executor);
            }
        }
    }
}
