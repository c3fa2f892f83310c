package text;

/**
 * The string concatenation that R8 outlined from its callers.
 */
public final class Strings {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
