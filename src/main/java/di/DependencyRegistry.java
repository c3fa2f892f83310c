package di;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's registry of shared objects by type: an entry holds an instance, or a factory that makes
 * one from the properties it is asked with.
 */
public final class DependencyRegistry {
    private static final DependencyRegistry INSTANCE = new DependencyRegistry();
    /**
     * A concurrent map, so lookups and registrations can run on different threads.
     */
    public final Map<Class<?>, Entry> entries = new ConcurrentHashMap<>();

    public static DependencyRegistry getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type) {
        // With no properties given, a factory is called with null.
        return get(type, null);
    }

    public <T> T get(Class<T> type, Map properties) {
        Entry entry = entries.get(type);
        // A type that was never registered throws instead of giving null.
        if (entry == null) throw new IllegalStateException("Nothing registered for " + type.getName());
        // An instance wins; otherwise the factory runs on every call, so each get can give a new
        // object.
        return type.cast(entry.instance != null ? entry.instance : entry.factory.create(properties));
    }

    /**
     * Registers the class that the spec names for the type, or else the fallback; a fallback that
     * is a Factory is kept as the type's factory. Gives the instance, or null for a factory.
     */
    public Object resolve(Class<?> type, instantiation.ClassSpec<?> spec, Object fallback) {
        Object value;
        try {
            // The spec's class wins over the fallback; a failure to build it becomes an
            // IllegalStateException.
            value = spec != null ? instantiation.ClassFactory.INSTANCE.create(spec) : fallback;
        } catch (instantiation.InstantiationFailedException e) {
            throw new IllegalStateException(e);
        }
        // A Factory that is itself of the type is kept as the instance, not as a factory.
        if (value instanceof Factory && !type.isInstance(value)) {
            entries.put(type, new Entry(null, (Factory) value));
            return null;
        }
        // A later resolve for the same type replaces the earlier entry.
        entries.put(type, new Entry(value, null));
        return value;
    }

    public static class Entry {
        public final Object instance;
        public final Factory factory;

        public Entry(Object instance, Factory factory) {
            this.instance = instance;
            this.factory = factory;
        }
    }

    public interface Factory {
        Object create(Map data);
    }
}
