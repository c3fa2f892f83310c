// Stand-in for a library that R8 merged into ProfileIterator and that no registry serves under
// these names: a profile item with its children (A its tree, q0 its children, c1 an iterator
// over an item's children that the filter keeps).
package se;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class a_2 {
    public final List<a_2> children = new ArrayList<>();

    public a_2 A() {
        return this;
    }

    public List<a_2> q0() {
        return children;
    }

    public Iterator c1(a_2 item, Object children, g_2 filter) {
        List<Object> kept = new ArrayList<>();
        List<?> all = (List<?>) children;
        for (int i = 0; i < all.size(); i++) if (filter.keeps(i)) kept.add(all.get(i));
        return kept.iterator();
    }
}
