package util;

public final class StringUtil {

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
