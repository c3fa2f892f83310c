// Stand-in for an unidentified library that R8 merged into NetworkFilters: a walker's source of a node's children.
package tree;

import java.util.Iterator;

public final class TreeWalker {
    public interface ChildrenProvider {
        Iterator children(boolean first, boolean second, Object node);
    }
}
