package app.ads;

import android.os.Build;

import java.util.Locale;

/**
 * The media helpers: the platform's SDK level and formatting that does not follow the device's
 * locale.
 */
public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * The index of the largest value at or below target (the first equal one when inclusive), or
     * -1 (0 when stayInBounds) when there is none.
     */
    public static int binarySearchFloor(long[] values, long target, boolean inclusive, boolean stayInBounds) {
        // values must be sorted ascending, as Arrays.binarySearch requires.
        int index = java.util.Arrays.binarySearch(values, target);
        if (index < 0) {
            // E.g. {10,20,30} with target 25: binarySearch gives -3, so index 1 (20); target 5
            // gives -1.
            index = -(index + 2);
        } else {
            while (index > 0 && values[index - 1] == target) index--;
            // E.g. {10,20,20,30} with target 20, not inclusive: the first 20 is at 1, so the
            // result is 0.
            if (!inclusive) index--;
        }
        return stayInBounds ? Math.max(0, index) : index;
    }

    /**
     * The index of the smallest value at or above target (the last equal one when inclusive), or
     * values.length (the last index when stayInBounds) when there is none.
     */
    public static int binarySearchCeil(long[] values, long target, boolean inclusive, boolean stayInBounds) {
        int index = java.util.Arrays.binarySearch(values, target);
        if (index < 0) {
            // E.g. {10,20,30} with target 35: insertion point 3, which stayInBounds turns into 2.
            index = ~index;
        } else {
            while (index < values.length - 1 && values[index + 1] == target) index++;
            if (!inclusive) index++;
        }
        return stayInBounds ? Math.min(values.length - 1, index) : index;
    }

    public static String formatInvariant(String format, Object... args) {
        // Locale.US keeps "%.1f" of 1.5 as "1.5" on devices whose locale writes "1,5".
        return String.format(Locale.US, format, args);
    }
}
