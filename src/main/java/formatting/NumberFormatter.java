package formatting;

/**
 * Time parts for the video list.
 */
public final class NumberFormatter {

    /** Two digits at least: 7 gives "07", 12 gives "12". */
    public static String pad(int value) {
        // Only 0 to 9 gain the zero, and 100 stays "100".
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
