package i3;

/**
 * A backend GET whose answer is read as the given type.
 */
public class BackendGet {
    public final String path;
    /**
     * BackendGetStep parses the answer's body into this class.
     */
    public final Class<?> type;

    public BackendGet(String path, Class<?> type) {
        this.path = path;
        this.type = type;
    }
}
