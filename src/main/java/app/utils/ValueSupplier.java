package app.utils;

/**
 * Supplies a value when asked, such as a flag read at that moment.
 */
public interface ValueSupplier {
    /**
     * Returns Object, so callers cast to the type they expect.
     */
    Object get();
}
