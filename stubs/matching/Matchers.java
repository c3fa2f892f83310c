// Stand-in for an unidentified library that R8 merged into FileJsonAdapter: its matchers (IndexComparator tells
// whether two values agree at an index).
package matching;

public final class Matchers {
    public interface IndexComparator {
        boolean sameAt(Object first, Object second, int index);
    }
}
