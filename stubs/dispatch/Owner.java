// Stand-in for a library that R8 merged into MultiCallbackAdapter and that no registry serves:
// who a request is for, as a key and a value.
package dispatch;

public class Owner {
    public final String key;
    public final String value;

    public Owner(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
