// Stand-in for a library that R8 merged into ProfileIterator and that no registry serves under
// these names: d_2 makes an iterator over an item.
package me;

import java.util.Iterator;

public class c_2 {
    public interface d_2 {
        Iterator c(boolean first, boolean second, Object item);
    }
}
