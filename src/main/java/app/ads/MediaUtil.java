package app.ads;

import android.os.Build;

import java.util.Locale;

/**
 * The media helpers: the platform's SDK level and formatting that does not follow the device's
 * locale.
 */
public final class MediaUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    public static String formatInvariant(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
