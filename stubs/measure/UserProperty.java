// Stand-in for Firebase Analytics, which no registry serves: a user property's name and value.
package measure;

public class UserProperty {
    public final String name;
    private final Object value;

    UserProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
