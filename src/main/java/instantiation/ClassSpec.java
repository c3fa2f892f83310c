package instantiation;

/**
 * Names a class to be made at run time, as settings store it.
 */
public class ClassSpec<T> {
    /**
     * This must be the fully qualified name that Class.forName looks up.
     */
    public final String className;

    public ClassSpec(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
