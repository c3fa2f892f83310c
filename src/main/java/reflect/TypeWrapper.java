package reflect;

/**
 * A class as a value: cast checks an object against it.
 */
public final class TypeWrapper<T> {
    private final Class<T> type;

    private TypeWrapper(Class<T> type) {
        this.type = type;
    }

    public static <T> TypeWrapper<T> wrap(Class<T> type) {
        return new TypeWrapper<>(type);
    }

    /**
     * Throws ClassCastException when value isn't a T; null comes back as null.
     */
    public T cast(Object value) {
        return type.cast(value);
    }
}
