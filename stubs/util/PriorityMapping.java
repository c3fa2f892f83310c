// Stand-in for Google's data-transport runtime, which no registry here serves: priorities by their stored value
// (0 default, 1 very low, 2 highest).
package util;

public final class PriorityMapping {
    public static int fromValue(int value) {
        if (value < 0 || value > 2) throw new IllegalArgumentException("Unknown Priority for value " + value);
        return value;
    }
}
