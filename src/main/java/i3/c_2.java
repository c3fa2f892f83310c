package i3;

/**
 * A backend GET whose answer is read as the given type.
 */
public class c_2 {
    public final String path;
    public final Class<?> type;

    public c_2(String path, Class<?> type) {
        this.path = path;
        this.type = type;
    }
}
