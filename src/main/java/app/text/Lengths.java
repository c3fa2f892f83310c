package app.text;

/**
 * The length that a string adds to a builder's capacity ("null" for null), plus more.
 */
public final class Lengths {
    public static int add(String text, int more) {
        // E.g. add(null, 2) gives 6 and add("ab", 3) gives 5.
        return String.valueOf(text).length() + more;
    }
}
