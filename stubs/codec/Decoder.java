// Stand-in for a library that R8 merged into MultiCallbackAdapter and that no registry serves:
// the decoder's lookup from a field's position to its index.
package codec;

public class Decoder {
    public interface IndexLookup {
        int lookup(int position);
    }
}
