package store;

/**
 * Holds one value that a task hands back when run.
 */
public class ValueStore<T> {
    /**
     * Volatile, so a value set on one thread is seen by the others.
     */
    public volatile T value;

    public ValueStore(T value) {
        this.value = value;
    }
}
