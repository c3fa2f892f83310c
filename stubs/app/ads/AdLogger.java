// Stand-in for Google Mobile Ads, which no registry serves: the SDK's logger (tag, the tag its lines go under).
package app.ads;

public final class AdLogger {
    public static final logging.LogTag tag = new logging.LogTag("Ads");
}
