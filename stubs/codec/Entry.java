// Stand-in for a library that R8 merged into MultiCallbackAdapter and that no registry serves:
// a decoded field and its index.
package codec;

public class Entry {
    public final int index;

    public Entry(int index) {
        this.index = index;
    }
}
