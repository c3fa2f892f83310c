/*
 * Formats byte counts as text in steps of 1024, optionally with a "/s" suffix.
 */
package util;

import java.util.Locale;

/**
 * Byte counts as text: "512 B", "1.5 KB", "2.0 MB" (per second with perSecond).
 */
public final class TrafficFormatter {
    private TrafficFormatter() {
    }

    public static String formatBytes(long bytes, boolean perSecond) {
        String suffix = perSecond ? "/s" : "";
        if (bytes < 1024) return bytes + " B" + suffix;
        // Counts under 1024 have already returned, so unit is at least 1 here; for 1536 the log
        // ratio is about 1.06, unit is 1, and the result is "1.5 KB".
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB%s", bytes / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1), suffix);
    }

    public static String formatTraffic(long bytes) {
        return formatBytes(bytes, false);
    }
}
