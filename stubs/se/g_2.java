// Stand-in for a library that R8 merged into ProfileIterator and that no registry serves under
// these names: the filter that keeps the child at the selected index, or every child without one.
package se;

public class g_2 {
    final w_2 manager;
    final Integer selection;

    public g_2(w_2 manager, Integer selection) {
        this.manager = manager;
        this.selection = selection;
    }

    boolean keeps(int index) {
        return selection == null || selection == index;
    }
}
