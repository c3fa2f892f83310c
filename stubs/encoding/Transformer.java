// Stand-in for an unidentified event-transport library that R8 merged into BundleSerializer: a value transform.
package encoding;

public interface Transformer {
    Object apply(Object value);
}
