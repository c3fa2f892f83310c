// Stand-in for an unidentified library that R8 merged into FileJsonAdapter: a node with a type made of components.
package typesys;

public interface TypedNode {
    Type getType();

    interface Type {
        Object[] getComponents();
    }
}
