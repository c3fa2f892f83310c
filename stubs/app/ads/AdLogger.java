// Stand-in for Google Mobile Ads, which no registry serves: the SDK's logger (its tag; error and debug log a line).
package app.ads;

public final class AdLogger {
    public static final logging.LogTag tag = new logging.LogTag("Ads");

    public static void error(String message) {
        android.util.Log.e(tag.name, message);
    }

    public static void error(String message, Throwable error) {
        android.util.Log.e(tag.name, message, error);
    }

    public static void debug(String message) {
        android.util.Log.d(tag.name, message);
    }
}
