package settings;

import instantiation.ClassSpec;

/**
 * A transport by its id, with the factory class that makes it.
 */
public class TransportDescriptor {
    public final String id;
    public final ClassSpec<?> factory;

    /**
     * Neither argument is checked, so a null id or factory is stored as given.
     */
    public TransportDescriptor(String id, ClassSpec<?> factory) {
        this.id = id;
        this.factory = factory;
    }

    public String getId() {
        return id;
    }

    public ClassSpec<?> getFactory() {
        return factory;
    }
}
