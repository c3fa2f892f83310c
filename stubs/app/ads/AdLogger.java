// Stand-in for Google Mobile Ads, which no registry serves: the SDK's logger (tag, the tag its lines go under; debug logs a line).
package app.ads;

public final class AdLogger {
    public static final logging.LogTag tag = new logging.LogTag("Ads");

    public static void debug(String message) {
        android.util.Log.d(tag.name, message);
    }
}
